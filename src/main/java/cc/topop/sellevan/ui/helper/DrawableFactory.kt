package cc.topop.sellevan.ui.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Backgrounds drawn in code for the noob gacha machine's countdown and progress labels.
 */
object DrawableFactory {

    /** A rounded, half-transparent dark plate behind a label. */
    fun createBackground(context: Context): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = 4f * context.resources.displayMetrics.density
        setColor(Color.parseColor("#66000000"))
    }

    /**
     * The noob (check-in) level list's row plates: the first row rounded on top, the middle rows
     * square, the last rounded at the bottom, all white.
     */
    fun getCheckInBackgrounds(context: Context): Triple<Drawable, Drawable, Drawable> {
        val radius = 8f * context.resources.displayMetrics.density
        fun plate(vararg radii: Float): Drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = radii
            setColor(Color.WHITE)
        }
        return Triple(plate(radius, radius, radius, radius, 0f, 0f, 0f, 0f), plate(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), plate(0f, 0f, 0f, 0f, radius, radius, radius, radius))
    }
}
