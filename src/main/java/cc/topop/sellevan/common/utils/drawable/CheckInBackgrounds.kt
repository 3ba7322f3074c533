package cc.topop.sellevan.common.utils.drawable

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Backgrounds drawn in code for the noob check-in page (prize plate, day badge, claim button)
 * and the noob machine panel.
 */
object CheckInBackgrounds {

    private fun dp(context: Context?, value: Float): Float =
        value * (context?.resources?.displayMetrics?.density ?: 1f)

    /** Plate behind the seven-day prizes. */
    fun getPrizesBackground(context: Context?): Drawable =
        SimpleDrawable().setSolid(Color.parseColor("#FFFBF2D8")).setCornerRadius(dp(context, 8f)).build()

    /** Round badge behind the box day number. */
    fun getBoxIndexBackground(context: Context?): Drawable =
        SimpleDrawable().setSolid(Color.parseColor("#FF7A4CF0")).setShap(GradientDrawable.OVAL).build()

    /** The claim button of the day-7 prize. */
    fun getCommitBackground(context: Context?): Drawable =
        SimpleDrawable().setSolid(Color.parseColor("#FF7A4CF0")).setCornerRadius(dp(context, 14f)).build()

    /** Purple gradient panel behind the noob machine. */
    fun background(): Drawable =
        SimpleDrawable().setColors(intArrayOf(Color.parseColor("#FF7A4CF0"), Color.parseColor("#FFC9B8F7")))
            .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM).build()
}
