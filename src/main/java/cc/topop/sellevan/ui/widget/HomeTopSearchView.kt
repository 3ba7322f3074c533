package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The search box at the top of the home tabs: a rounded grey field with the search hint. The
 * screen sets the click that opens the search page.
 */
class HomeTopSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val hintView = TextView(context).apply {
        text = "搜索"
        setTextColor(Color.parseColor("#999999"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(12f)
        setPadding(padding, 0, padding, 0)
    }

    init {
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#F5F5F5"))
            cornerRadius = dp(16f).toFloat()
        }
        addView(hintView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setHint(hint: CharSequence) {
        hintView.text = hint
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
