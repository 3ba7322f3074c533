/*
 * Row of seven centered StrokeTextView labels, one per string resource listed in init. Each label
 * gets weight 1 so they split the width equally.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout

import androidx.annotation.StringRes

import cc.topop.sellevan.R

class SignInWeekView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        buildChildView(R.string.sunday_str)
        buildChildView(R.string.monday_str)
        buildChildView(R.string.tusday_str)
        buildChildView(R.string.wednesday_str)
        buildChildView(R.string.thurday_str)
        buildChildView(R.string.friday_str)
        buildChildView(R.string.saturdayView_str)

        // addView without params gives each child this layout's default LinearLayout.LayoutParams,
        // so the cast holds. The weight is set afterward and reassigned so that it applies.
        for (i in 0 until childCount) {
            val params = getChildAt(i).layoutParams as LinearLayout.LayoutParams
            params.weight = 1f
            getChildAt(i).layoutParams = params
        }


    }

    /**
     * Public, so a later call appends one more label without the equal weight.
     */
    fun buildChildView(@StringRes stringRes: Int) {
        val textView = StrokeTextView(context)
        textView.run {
            setTextColor(context.resources.getColor(R.color.gacha_color_bg_border))
            gravity = Gravity.CENTER
            setStrokeWidth(0)
            // getDimension already returns pixels, so the size is applied in PX to avoid scaling
            // it twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.gacha_font_title))
            setStokeText(context.getString(stringRes))
        }
        addView(textView)
    }


}
