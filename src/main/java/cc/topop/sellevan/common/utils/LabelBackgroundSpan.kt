package cc.topop.sellevan.common.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws its text as a small rounded label: [textSizeSp] text in [textColor] on a [bgColor]
 * background with [paddingDp] on both sides and [radiusDp] corners, followed by [marginDp] space.
 */
open class LabelBackgroundSpan(
    private val textSizeSp: Int,
    private val paddingDp: Int,
    private val radiusDp: Int,
    private val textColor: Int,
    private val bgColor: Int,
    private val marginDp: Int = 0
) : ReplacementSpan() {

    private val metrics = Resources.getSystem().displayMetrics

    private fun dp(value: Int): Float = value * metrics.density

    private fun labelPaint(paint: Paint): Paint = Paint(paint).apply {
        textSize = textSizeSp * metrics.scaledDensity
        isAntiAlias = true
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val width = labelPaint(paint).measureText(text, start, end)
        return (width + dp(paddingDp) * 2 + dp(marginDp)).roundToInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val label = labelPaint(paint)
        val textWidth = label.measureText(text, start, end)
        val fm = label.fontMetrics
        val textHeight = fm.descent - fm.ascent
        // The label is centred on the line's text, not on the whole line box.
        val centerY = y + (paint.fontMetrics.descent + paint.fontMetrics.ascent) / 2
        val rect = RectF(x, centerY - textHeight / 2, x + textWidth + dp(paddingDp) * 2, centerY + textHeight / 2)
        label.color = bgColor
        canvas.drawRoundRect(rect, dp(radiusDp), dp(radiusDp), label)
        label.color = textColor
        canvas.drawText(text, start, end, x + dp(paddingDp), centerY - (fm.descent + fm.ascent) / 2, label)
    }
}
