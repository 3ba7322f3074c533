/*
 * Detects whether the display has a notch and whether the window holds a navigation bar view.
 * hasNotchInScreen uses the display cutout API on Android 9 (API 28) and later. On older versions
 * it picks a vendor check by Build.MANUFACTURER. Each check uses reflection or the package
 * manager, and the reflective ones fall back to false on any exception. The only state is the
 * NAVIGATION constant, so an instance can be made per call.
 */
package cc.topop.sellevan.common.utils

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

class NotchUtils {
    //华为刘海屏幕  true:表示有刘海  false：表示无刘海
    private fun hasNotchHw(activity: Activity): Boolean {
        // The class is loaded by name, so on a device without it the exception is swallowed
        // silently and false is returned.
        var ret = false
        try {
            val cl = activity.classLoader
            val HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            ret = get.invoke(HwNotchSizeUtil) as Boolean
        } catch (e: Exception) {
        }
        return ret
    }

    //OPPO刘海屏幕 true:表示有刘海  false：表示无刘海
    private fun hasNotchOPPO(activity: Activity): Boolean {
        // This only queries a system feature flag, so there is no reflection and no exception
        // path.
        return activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    //vivo刘海屏幕 true:表示有刘海  false：表示无刘海
    private fun hasNotchVIVO(activity: Activity): Boolean {
        var ret = false
        try {
            val FtFeature = Class.forName("android.util.FtFeature")
            val get = FtFeature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            ret = get.invoke(FtFeature, 0x00000020) as Boolean// 0x00000020:是否是刘海屏
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    //小米刘海屏幕 true:表示有刘海  false：表示无刘海
    private fun hasNotchXiaoMi(activity: Activity): Boolean {
        var ret = false
        try {
            val SystemProperties = Class.forName("android.os.SystemProperties")
            //参数类型
            val paramTypes = arrayOfNulls<Class<*>?>(2)
            paramTypes[0] = String::class.java
            paramTypes[1] = Int::class.javaPrimitiveType
            // getInt is looked up by exact parameter types, so the second type must be the
            // primitive int class, not Integer, or the lookup fails.
            val getInt = SystemProperties.getMethod("getInt", *paramTypes)
            //参数
            val params = arrayOfNulls<Any?>(2)
            params[0] = "ro.miui.notch"
            params[1] = 0
            // The default 0 comes back when the property is unset, so only a value of exactly 1
            // counts as a notch.
            val invoke = getInt.invoke(SystemProperties, *params) as Int
            if (invoke == 1) {
                ret = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    //是否是刘海屏幕 true:表示有刘海  false：表示无刘海
    fun hasNotchInScreen(activity: Activity): Boolean {
        var isNotch = false
        if (Build.VERSION.SDK_INT >= 28) {
            val displayCutout =
                activity.window.decorView.rootWindowInsets?.displayCutout
            isNotch = displayCutout != null
        } else {
            val MANUFACTURER = Build.MANUFACTURER
            // An empty manufacturer leaves isNotch false, and matching ignores case, so "Xiaomi"
            // and "XIAOMI" both pick the Xiaomi check.
            if (!TextUtils.isEmpty(MANUFACTURER)) {
                isNotch = if (MANUFACTURER.equals("HUAWEI", ignoreCase = true)) {
                    hasNotchHw(activity)
                }
                else if (MANUFACTURER.equals("xiaomi", ignoreCase = true)) {
                    hasNotchXiaoMi(activity)
                }
                else if (MANUFACTURER.equals("oppo", ignoreCase = true)) {
                    hasNotchOPPO(activity)
                }
                else if (MANUFACTURER.equals("vivo", ignoreCase = true)) {
                    hasNotchVIVO(activity)
                }
                else {
                    false
                }
            }
        }
        return isNotch
    }

    //是否存在NavigationBar
    fun isNavigationBarExist(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        // Only direct children of the decor view are scanned, and the first whose resource entry
        // name equals NAVIGATION returns true.
        if (decorView is ViewGroup) {
            var i = 0
            val childCount = decorView.childCount
            while (i < childCount) {
                decorView.getChildAt(i).context.packageName
                val id = decorView.getChildAt(i).id
                // Children without an id are skipped, because getResourceEntryName throws for
                // NO_ID.
                if (id != View.NO_ID) {
                    if (NAVIGATION == activity.resources.getResourceEntryName(
                            decorView.getChildAt(
                                i
                            ).id
                        )
                    ) {
                        return true
                    }
                }
                i++
            }
        }
        return false
    }
    /**
     * Resource entry name that isNavigationBarExist looks for among the decor view's children.
     */
    val NAVIGATION = "navigationBarBackground"
}
