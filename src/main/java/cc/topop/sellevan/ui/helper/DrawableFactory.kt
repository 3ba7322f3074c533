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
}
