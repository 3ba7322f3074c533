package app.drawable

import android.content.res.Resources
import android.graphics.Paint

/**
 * Screen density units and text measurement for the drawables.
 */
object SizeUtil {
    /** Pixels in one dp, rounded (at least 1). */
    val dp: Int
        get() = Math.round(Resources.getSystem().displayMetrics.density).coerceAtLeast(1)

    /** Pixels in one sp (follows the user's font scale). */
    val sp: Float
        get() = Resources.getSystem().displayMetrics.scaledDensity

    /** Height of one line of text in the paint's current size: from ascent to descent. */
    fun getTextHeight(paint: Paint): Float = paint.descent() - paint.ascent()

    fun getTextWidth(paint: Paint, text: String?): Float = if (text == null) 0f else paint.measureText(text)
}
