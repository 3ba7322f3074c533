/*
 * Maps a progress value to a display colour using fixed thresholds.
 */
package cc.topop.sellevan.bean.responsebean

import android.graphics.Color

object PointProgress {
    var lightGray = Color.rgb(142, 142, 142)
    var darkGray = Color.rgb(63, 63, 63)
    var green = Color.rgb(119, 206, 79)
    var orange = Color.rgb(242, 107, 79)
    var red = Color.rgb(242, 84, 79)

    /**
     * The bands are checked in order: below 0 gives lightGray, below 0.3 red, below 0.6 orange,
     * and anything else green. For example, 0.45 gives orange and 0.6 gives green.
     */
    fun with(progress: Double): Int {
        return when {
            progress<0 -> lightGray
            progress<0.3->red
            progress<0.6->orange
            else->green
        }
    }
}
