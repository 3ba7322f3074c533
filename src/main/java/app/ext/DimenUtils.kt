/*
 * Converts dp to pixels by system density, rounding half up.
 */
package app.ext

import android.content.res.Resources

/**
 * 尺寸换算
 */
object DimenUtils {

    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
