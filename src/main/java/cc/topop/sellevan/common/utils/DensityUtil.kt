/*
 * Converts between dp and pixels and reads screen width, height and status bar height; every
 * lookup uses the system resources when the context is null.
 */
package cc.topop.sellevan.common.utils

import android.content.Context

object DensityUtil {

    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        val scale = density(context)
        // Adding 0.5f before truncating rounds non-negative results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun px2dip(context: Context?, pxValue: Float): Int {
        val scale = density(context)
        return (pxValue / scale + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenW(context: Context?): Int {
        return (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.widthPixels
    }

    @JvmStatic
    fun getScreenH(context: Context?): Int {
        return (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.heightPixels
    }

    @JvmStatic
    fun getStatusBarH(context: Context?): Int = SystemBarUtils.getStatusBarHeight(context)

    private fun density(context: Context?): Float {
        return (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.density
    }
}
