/*
 * Converts dp and sp sizes to pixels with the system display metrics, and measures the usable
 * window width and height. The conversions read Resources.getSystem(), so they ignore any
 * per-context configuration. The size getters need a Context that returns the window service. On
 * API 30 and above they use the current window bounds minus system bar insets; below that they use
 * the default display's metrics.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager

object ScreenUtils {
    /**
     * dp 转 px
     */
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /**
     * sp 转 px
     *
     * @param sp 设备中SP值
     * @return PX值
     */
    fun spToPx(sp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width: Int
        width = if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = wm.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            // Because visibility is ignored, system bars are subtracted even while they are
            // hidden.
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            outMetrics.widthPixels
        }
        return width
    }

    /**
     * 获取屏幕高度
     */
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val height: Int
        height = if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = wm.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            outMetrics.heightPixels
        }
        return height
    }
}
