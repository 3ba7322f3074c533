/*
 * Builds a header view that inflates its layout into itself, pushes the cover image down by the
 * status bar height, and fills a tab strip with two fixed tabs. Callers then fade parts of the
 * header through setMaskAlpha and setDetailLayoutAlpha, and read the detail block's measured
 * height from getDetailLayoutTop. Child views are looked up once by id and kept in viewCache, so
 * later lookups of the same id skip findViewById.
 */
package cc.topop.sellevan.ui.bradelia.fleamarketwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.ui.widget.PagerSlidingTabStrip2
import cc.topop.sellevan.ui.widget.RoundImageView

class BradeLiaTopicHeadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Both references are assigned in init from the inflated layout and are null if the layout
     * lacks the id.
     */
    var mDetailLayout: ConstraintLayout?
    var mPagerSlidingTabStrip2: PagerSlidingTabStrip2<PagerSlidingTabStrip2.DefaultTab?>?

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        // Passing this as root attaches the layout, so the findViewById and getCachedView calls
        // below can reach its children.
        LayoutInflater.from(context).inflate(R.layout.item_flea_market_top_head, this)
        mDetailLayout = findViewById(R.id.cl_machine_detail)

        mPagerSlidingTabStrip2 = findViewById(R.id.mPagerSlidingTabStrip2)
        with(getCachedView(R.id.iv_cover) as RoundImageView) {
            // Adds the status bar height to the margin from the layout, e.g. a 16 px margin with a
            // 24 px status bar becomes 40 px; the cast throws if the cover's parent is not a
            // ConstraintLayout.
            val marginTop = (layoutParams as ConstraintLayout.LayoutParams).topMargin
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = SystemBarUtils.getStatusBarHeight(context) + marginTop
        }

        val mTabs: MutableList<PagerSlidingTabStrip2.DefaultTab> = arrayListOf(
            PagerSlidingTabStrip2.DefaultTab(
                "寄售"
            ),
            PagerSlidingTabStrip2.DefaultTab(
                "交换"
            )
        )

        mTabs.let {
            // The cast only changes the element type to match setData's nullable signature; the
            // same list object is passed.
            mPagerSlidingTabStrip2?.setData(it as MutableList<PagerSlidingTabStrip2.DefaultTab?>)
        }
    }


    /**
     * The mask alpha is maskAlpha and the title, button and cover get 1 - maskAlpha. For example, 0.3 gives
     * the mask 0.3 and the others 0.7.
     */
    fun setMaskAlpha(maskAlpha: Float) {
        (getCachedView(R.id.tv_mask) as TextView?)?.alpha = maskAlpha

        (getCachedView(R.id.tv_go_show_machines) as TextView?)?.alpha = 1 - maskAlpha

        (getCachedView(R.id.tv_topic_name) as TextView?)?.alpha = 1 - maskAlpha

        (getCachedView(R.id.iv_cover) as RoundImageView?)?.alpha = 1 - maskAlpha

    }

    /**
     * 仅当 layoutAlpha 在 0..1 之间时，设置详细信息布局的透明度
     */
    fun setDetailLayoutAlpha(layoutAlpha: Float) {
        // Values such as 1.2 or -0.1 leave the previous alpha unchanged.
        if (layoutAlpha in 0.0..1.0) {
            mDetailLayout?.alpha = layoutAlpha
        }
    }

    /**
     * Returns a height, not a top coordinate: 0 before the first measure pass or when the layout
     * is absent.
     */
    fun getDetailLayoutTop(): Int {
        return mDetailLayout?.measuredHeight ?: 0
    }

    /**
     *  keep cahche  view 提升性能
     */
    internal fun getCachedView(id: Int): View? {
        // Only found views are cached, so an id missing from the layout is searched again on every
        // call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
