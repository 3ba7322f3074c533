/*
 * Reads the status and navigation bar heights from the platform's own dimension resources, and
 * sets up the status bar look through ImmersionBar.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.content.res.Resources
import com.gyf.immersionbar.ImmersionBar

object SystemBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = dimen(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int = dimen(context, "navigation_bar_height")

    /**
     * Transparent status bar with dark icons, the look every page header is laid out for.
     */
    @JvmStatic
    fun initStatusBar(bar: ImmersionBar?) {
        bar?.transparentStatusBar()?.statusBarDarkFont(true)?.init()
    }

    private fun dimen(context: Context?, name: String): Int {
        // A null context falls back to the system resources. An unknown name gives id 0, so the
        // height is 0 rather than an exception.
        val res = context?.resources ?: Resources.getSystem()
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
