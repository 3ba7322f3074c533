package cc.topop.sellevan.ui.widget

import android.graphics.RectF

/**
 * One cell of MachinePawProgress: where it is drawn and its corner radii. A cell with startColor
 * and endColor gets a diagonal gradient over its fill; one with topColor and bottomColor a
 * vertical gradient; with neither only the plain fill is drawn.
 */
class PawProgressTab(
    val rectF: RectF,
    val topLeftRadius: Float,
    val topRightRadius: Float,
    val bottomRightRadius: Float,
    val bottomLeftRadius: Float
) {
    var startColor: Int? = null
    var endColor: Int? = null
    var topColor: Int? = null
    var bottomColor: Int? = null
}
