/*
 * Two-tab header driven by a ViewPager. setUpWithViewPager registers this view as the pager's page
 * listener and makes tapping either tab switch pages. While a swipe runs, onPageScrolled shifts
 * ll_move_layout away from tv_bg_offset in step with the swipe. When scrolling stops,
 * onPageScrollStateChanged snaps it flush to one edge. onPageSelected swaps text colors between
 * the old and new tab, with mPreSelectPos remembering the old one.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cc.topop.sellevan.R

import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import kotlinx.android.synthetic.main.recomd_tab.view.*

@QAPMInstrumented
class RecomdTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val TAG = RecomdTabView::class.java.name

    // Both hold color resource ids, not color values, because every use passes them to
    // resources.getColor.
    private var mSelectedTextColor = R.color.gacha_color_font_dark
    private var mUnSelectedTextColor = R.color.gray_8e
    private var mViewPager: ViewPager? = null
    // Starts at 0 to match inflation, where tv_tab_1 is painted selected.
    private var mPreSelectPos = 0

    // With attachToRoot true, inflate returns this view itself, so the apply block finds the tabs
    // inside it and sets this layout's own gravity.
    private val mRootView = LayoutInflater.from(context).inflate(R.layout.recomd_tab, this, true).apply {
        (findViewById<View>(R.id.tv_tab_1) as TextView).setTextColor(
                resources.getColor(mSelectedTextColor)
        )
        (findViewById<View>(R.id.tv_tab_2) as TextView).setTextColor(
                resources.getColor(mUnSelectedTextColor)
        )
        gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Page 0 snaps the indicator flush left; any other page, or a null item when no pager
            // is set, snaps it flush right. For example, width 300 and tv_bg_offset width 150 give
            // 150..300.
            when (mViewPager?.currentItem) {
                0 -> {
                    ll_move_layout.layout(
                            0,
                            tv_bg_offset.top,
                            tv_bg_offset.width,
                            tv_bg_offset.bottom)
                }
                else -> {
                    ll_move_layout.layout(
                            width - tv_bg_offset.width,
                            tv_bg_offset.top,
                            width,
                            tv_bg_offset.bottom)
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, fraction: Float, offsetPixels: Int) {
        val positionOffset = fraction
        // On page 0 the offset is the swiped fraction of the indicator width, so width 150 at 0.4
        // gives 60. From page 1 it is width times (1 - fraction), so at fraction 0 the indicator
        // sits one full width right of tv_bg_offset.
        var offset = if (position == 0) {
            (ll_move_layout.width * positionOffset).toInt()
        } else {
            (ll_move_layout.width * (1 - positionOffset)).toInt()
        }
        tv_bg_offset.run {
            this@RecomdTabView.ll_move_layout.layout(
                    left + offset,
                    top,
                    right + offset,
                    bottom)
        }
    }

    override fun onPageSelected(position: Int) {
        QAPMActionInstrumentation.onPageSelectedEnter(position,this)
        val preSelectView = if (mPreSelectPos == 0) tv_tab_1 else tv_tab_2
        val curSelectView = if (position == 0) tv_tab_1 else tv_tab_2
        preSelectView.setTextColor(resources.getColor(mUnSelectedTextColor))
        curSelectView.setTextColor(resources.getColor(mSelectedTextColor))
        mPreSelectPos = position
        QAPMActionInstrumentation.onPageSelectedExit()
    }

    fun setBgColor(color: Int) {
        recomd_root_view.setBackgroundColor(color)
    }

    // Only tabs recolored by later page selections pick up the new id; colors set at inflation
    // stay.
    fun setSelectedTextColor(selectedTextColor: Int) {
        this.mSelectedTextColor = selectedTextColor
    }

    fun setUnSelectTextColor(unselectTextColor: Int) {
        this.mUnSelectedTextColor = unselectTextColor

    }

    fun setUpWithViewPager(pager: ViewPager) {
        this.mViewPager = pager
        // The adapter must be set before this call or it throws; each call adds this view as one
        // more page listener.
        if (pager.adapter != null) {
            pager.addOnPageChangeListener(this)
            tv_tab_1.setOnClickListener {
                mViewPager?.let {
                    // Counts the pager's child views, not adapter items: tab 1 needs at least one
                    // child, and tab 2 at least two.
                    if (it.childCount != 0) {
                        it.currentItem = 0
                    }
                }
            }
            tv_tab_2.setOnClickListener {
                mViewPager?.let {
                    if (it.childCount >= 2) {
                        it.currentItem = 1
                    }
                }
            }
        } else {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        }
    }
}
