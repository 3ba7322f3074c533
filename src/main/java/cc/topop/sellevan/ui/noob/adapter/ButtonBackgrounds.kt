package cc.topop.sellevan.ui.noob.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable

/**
 * Backgrounds drawn in code for the rows and buttons of the noob zone lists (first deposit,
 * check-in boxes, machine tasks): rounded plates in the noob purple, grey when not usable.
 */
object ButtonBackgrounds {

    private fun dp(context: Context?, value: Float): Float =
        value * (context?.resources?.displayMetrics?.density ?: 1f)

    private fun rounded(context: Context?, color: Int, radiusDp: Float): Drawable =
        SimpleDrawable().setSolid(color).setCornerRadius(dp(context, radiusDp)).build()

    /** Plate behind a whole row. */
    fun base(context: Context?): Drawable = rounded(context, Color.WHITE, 8f)

    /** Plate behind a check-in box row. */
    fun backgroundFor(context: Context?): Drawable = rounded(context, Color.parseColor("#FFFBF2D8"), 8f)

    /** Round badge behind the check-in day number. */
    fun indexBackground(context: Context?): Drawable =
        SimpleDrawable().setSolid(Color.parseColor("#FF7A4CF0")).setShap(GradientDrawable.OVAL).build()

    /** A button that can be pressed. */
    fun enabled(context: Context?): Drawable = rounded(context, Color.parseColor("#FF7A4CF0"), 14f)

    /** A button that can't be pressed (locked or already claimed). */
    fun disabled(context: Context?): Drawable = rounded(context, Color.parseColor("#FFD0D0D0"), 14f)

    /** A task button that leads on (do the task / claim it). */
    fun active(context: Context?): Drawable = enabled(context)

    /** A task whose reward was claimed. */
    fun received(context: Context?): Drawable = disabled(context)
}
