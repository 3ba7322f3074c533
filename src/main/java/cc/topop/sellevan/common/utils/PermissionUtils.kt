/*
 * Asks for camera or storage runtime permissions against the current activity through
 * PermissionRequester. While the system dialog is up it shows a rationale popup, and when the
 * permissions are refused or can no longer be requested it shows a popup that leads to the app's
 * settings page. requestPermission chooses the permission set and then does one of three things:
 * it reports success at once, shows PermissionTipPop and hands off to request, or goes straight to
 * tipNoPermission. Two object-level fields link these steps: mPermissionTipPop lets request's
 * callbacks close the rationale, and isCamera lets tipNoPermission pick its text. A later call
 * replaces the values an earlier call stored.
 */
package cc.topop.sellevan.common.utils

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.ui.pop.PermissionTipPop
import cc.topop.sellevan.ui.pop.TipsPop
import com.lxj.xpopup.enums.PopupAnimation
import permission.PermissionCallback
import permission.PermissionRequester

/**
 * 权限工具类
 */
object PermissionUtils {

    /**
     * Set only by requestPermission. Both callbacks in request dismiss whatever it holds, which is
     * the popup from the most recent requestPermission call.
     */
    private var mPermissionTipPop: PermissionTipPop? = null
    /**
     * Written only by requestPermission and read by tipNoPermission. A direct call to request
     * keeps the value from the last requestPermission call, so the denial text follows that
     * earlier call.
     */
    private var isCamera = false

    /**
     * 权限请求
     * @param successAction 请求成功后的回调
     * @param denyAction 请求失败的回调
     * @param permissions 请求的权限列表
     */
    fun request(
        successAction: PermissionCallback<List<String>>,
        denyAction: PermissionCallback<List<String>>,
        permissions: Array<String>
    ) {
        PermissionRequester.with(AppActivityManager.currentActivity())
            .runtime()
            .permission(permissions)
            .onGranted {
                // The rationale is closed before the caller's action runs, so it does not stay on
                // top of whatever the caller shows next.
                mPermissionTipPop?.dismiss()
                successAction.onResult(it)
            }
            .onDenied {
                // The caller hears of the denial, then the no-permission popup shows.
                mPermissionTipPop?.dismiss()
                denyAction.onResult(it)
                tipNoPermission()
            }
            .start()
    }

    /**
     * 权限请求
     * @param successAction 请求成功后的回调
     * @param denyAction 请求失败的回调
     * @param isCameraPermission 是否请求相机权限，否则请求存储权限
     */
    fun requestPermission(
        successAction: PermissionCallback<List<String>>,
        denyAction: PermissionCallback<List<String>>,
        isCameraPermission: Boolean = false
    ) {
        // Stored before branching, so tipNoPermission matches this call whether it is reached here
        // or from request's denial callback.
        isCamera = isCameraPermission
        val permissions: Array<String> = when {
            isCameraPermission -> {
                arrayOf(Manifest.permission.CAMERA)
            }
            else -> {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
        // 是否有权限
        val isJurisdiction = PermissionRequester.hasPermissions(AppActivityManager.currentActivity(), permissions)
        // Despite its name, this holds canRequest: whether a system request can still be made, not
        // whether the permissions are held.
        val hasPermission = PermissionRequester.canRequest(AppActivityManager.currentActivity(), permissions.toList())
        // Order matters: permissions already held win, then a requestable set gets the rationale
        // plus the system request, and otherwise the settings popup shows. For example, if camera
        // is already granted, successAction receives [CAMERA] and no popup appears.
        when {
            isJurisdiction -> {
                successAction.onResult(permissions.toList())
            }
            hasPermission -> {
                val content = when {
                    isCameraPermission -> "“欧气赏”需要获取您设备的相机访问权限，允许后可用于拍摄照片、上传头像、发布动态、反馈问题等。不授权该权限不影响App其他功能使用。"
                    else -> "“欧气赏”需要获取您设备的存储权限，允许后可用于更换头像，保存商品或者活动信息，反馈问题等。不授权该权限不影响App其他功能使用。"
                }
                // Throws if there is no current activity.
                mPermissionTipPop = PermissionTipPop(
                    contex = AppActivityManager.currentActivity()!!,
                    permissionDesc = content,
                    camera = isCameraPermission
                )
                // The rationale is shown before request starts, so it stays visible during the
                // system dialog until a grant or denial dismisses it.
                mPermissionTipPop!!.showOqsPop(
                    popupAnimation = PopupAnimation.TranslateAlphaFromTop
                )
                request(
                    successAction = successAction,
                    denyAction = denyAction,
                    permissions = permissions
                )
            }
            else -> {
                // No system dialog appears on this path and denyAction is not called, so the
                // caller gets no callback.
                tipNoPermission()
            }
        }
    }

    /**
     * 无权限弹窗
     */
    fun tipNoPermission() {
        // Also called from request's denial callback, so the activity captured here is the one
        // that is current after the user answers.
        val currentActivity = AppActivityManager.currentActivity()
        val content = when {
            isCamera -> "前往设置-应用-欧气赏权限管理中\n开启「相机」权限，否则无法正常使用该功能。"
            else -> "前往设置-应用-欧气赏权限管理中\n开启「照片存储」权限，否则无法正常使用该功能。"
        }
        // There is no cancel text, and back presses and outside touches are ignored, so the popup
        // has to be dismissed through its own buttons. Confirm opens this package's details page
        // in system settings.
        TipsPop(
            context = currentActivity!!,
            title = "没有权限",
            centerMsg = content,
            cancelText = "",
            confirmText = "设置",
            confirmLis = {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.parse("package:" + currentActivity.packageName)
                currentActivity.startActivity(intent)
            }
        ).showOqsPop(
            dismissOnBackPressed = false,
            dismissOnTouchOut = false
        )
    }

}
