/*
 * Draws a white shape bounded above by a curve that runs from both top corners down to the bottom
 * centre, filling the space between that curve and the bottom edge.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView

/**
 * 圆弧形状imageview
 *
 */
class BannerArcImageView : ImageView {
    private val path = Path()
    val paint = Paint()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        try {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            paint.isAntiAlias = true
        } catch (e: Exception) {
        }
    }


    override fun onDraw(canvas: Canvas) {
        // reset clears the anti-alias flag set in the constructor, so smoothing comes from the
        // draw filter set below.
        paint.reset()
        path.reset()
        path.moveTo(0f, height.toFloat())
        path.lineTo(0f, 0f)
        // The control point at twice the height puts the curve's midpoint at y = height, so the
        // curve touches the bottom edge at the centre.
        path.quadTo(width.toFloat() / 2, height * 2f, width.toFloat(), 0f)
        path.lineTo(width.toFloat(), height.toFloat())
        path.close()
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawPath(path, paint)
        // SRC_IN keeps only the pixels the path covered and turns them white.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
    }
}
