package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil

/**
 * Title bar laid over the top of a list: back button, title and a text link on the right. It is
 * transparent over the list's header and turns white as the attached list scrolls down.
 */
class GachaGuestTransTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mBackViewClickListener: (() -> Unit)? = null
    var mDetailViewClickListener: (() -> Unit)? = null

    private val backView = ImageView(context).apply {
        setImageResource(R.mipmap.gacha_nav_button_icon_back)
        setOnClickListener { mBackViewClickListener?.invoke() }
    }
    private val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(resources.getColor(R.color.gacha_color_font_dark))
    }
    private val detailView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(resources.getColor(R.color.gacha_color_font_dark))
        setOnClickListener { mDetailViewClickListener?.invoke() }
    }

    // Scrolled distance of the attached list; the bar is fully white after one bar height.
    private var scrolledY = 0

    init {
        val height = DensityUtil.dip2px(context, 44f)
        val padding = DensityUtil.dip2px(context, 12f)
        addView(backView, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        backView.setPadding(padding, padding, padding, padding)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(detailView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        detailView.setPadding(padding, 0, padding, 0)
        minimumHeight = height
        setBarAlpha(0f)
    }

    /**
     * @param title the title text
     * @param showBack whether the back button is shown
     * @param detail the text of the link on the right; empty hides it
     */
    fun setData(title: String, showBack: Boolean, detail: String) {
        titleView.text = title
        backView.visibility = if (showBack) VISIBLE else GONE
        detailView.text = detail
        detailView.visibility = if (detail.isEmpty()) GONE else VISIBLE
    }

    /** Follows the scrolling of [recyclerView] to fade the bar's background and title in. */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledY = (scrolledY + dy).coerceAtLeast(0)
                val range = if (height > 0) height else minimumHeight
                setBarAlpha((scrolledY.toFloat() / range).coerceAtMost(1f))
            }
        })
    }

    private fun setBarAlpha(alpha: Float) {
        setBackgroundColor(Color.argb((alpha * 255).toInt(), 255, 255, 255))
        titleView.alpha = alpha
    }
}
