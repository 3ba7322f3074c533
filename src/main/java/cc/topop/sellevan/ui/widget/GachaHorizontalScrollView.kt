/*
 * Forwards each scroll offset change of this horizontal scroll view to one optional listener,
 * after the platform's own handling; setting a new listener replaces the old one, and null stops
 * the reports.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** A HorizontalScrollView that reports its scroll offsets to a listener. */
class GachaHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private var mGahcaHorizontalScrollListener: GahcaHorizontalScrollListener? = null

    fun setMGahcaHorizontalScrollListener(listener: GahcaHorizontalScrollListener?) {
        mGahcaHorizontalScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Offsets are passed unchanged: l and oldl horizontal, t and oldt vertical.
        mGahcaHorizontalScrollListener?.onScrollChanged(l, t, oldl, oldt)
    }
}
