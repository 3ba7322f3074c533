/*
 * Fills a horizontally scrolling row with one HomeBlockView per HomeBlock entry of a card, and
 * keeps a custom scroll bar in step with the row. bindCard sets the scroll view's listener so that
 * each horizontal offset is passed to the bar, then rebuilds the row's children. Finally it posts
 * a task that runs after layout and gives the bar its range from the row's measured width, then
 * resets the bar's position.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cc.topop.sellevan.ui.recommend.view.adapter.itemview.HomeBlockView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.HomeBlock
import cc.topop.sellevan.bean.responsebean.HomeCard
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.recommend.view.adapter.itemview.RecommendTopicButtonScrollBar
import cc.topop.sellevan.ui.widget.GachaHorizontalScrollView
import cc.topop.sellevan.ui.widget.GahcaHorizontalScrollListener
import com.chad.library.adapter.base.BaseViewHolder

class RecommendTopicButtonViewHolder(view: View) : BaseViewHolder(view) {
    val topicButtonLayout: LinearLayout? = this.getView<LinearLayout>(R.id.ll_topic_button_layout)
    val scrollView: GachaHorizontalScrollView? = this.getView<GachaHorizontalScrollView>(R.id.h_scroll_view)
    val scrollBar: RecommendTopicButtonScrollBar? = this.getView<RecommendTopicButtonScrollBar>(R.id.scroll_bar)

    fun bindCard(homeCard: HomeCard<*>) {
        val buttonDataList = homeCard.detail?.data
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Right margin for each button comes from a dimension resource. It is 0 when the row or
        // its context is missing.
        val margin =
            topicButtonLayout?.context?.resources?.getDimension(R.dimen.gacha_interval_medium)?.toInt() ?: 0
        scrollView?.setMGahcaHorizontalScrollListener(object : GahcaHorizontalScrollListener() {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Only the horizontal offset l moves the bar; the other values are only logged.
                scrollBar?.updateScrollPosition(l)
                TLog.d(
                    "GachaHorizontalScrollView",
                    "l=" + l + ",t=" + t + ",oldl = " + oldl + ",oldt=" + oldt + ",, x = " + ((topicButtonLayout?.measuredWidth ?: 0) - DensityUtil.getScreenW(
                        scrollView?.context
                    ))
                )
            }
        })
        val context = topicButtonLayout?.context
        if (context != null && buttonDataList != null) {
            // Old buttons are cleared first, so rebinding a recycled holder does not add a second
            // set.
            topicButtonLayout?.removeAllViews()
            for (i in buttonDataList.indices) {
                val data = buttonDataList[i]
                // Entries that are not HomeBlock are skipped and leave no gap.
                if (data is HomeBlock) {
                    params.rightMargin = margin
                    topicButtonLayout?.let {
                        val topicButtonView = HomeBlockView(context)
                        topicButtonView.setData(data)
                        // Every button is added with the same params object, carrying the same
                        // right margin.
                        it.addView(topicButtonView, params)
                    }
                }
            }
        }
        // Posted so it runs after the new children have been measured. measuredWidth read earlier
        // would still reflect the previous content.
        topicButtonLayout?.post(Runnable {
            TLog.d("GachaHorizontalScrollView", "w = " + topicButtonLayout?.measuredWidth)
            scrollBar?.let {
                // Scrollable distance is the row width minus the screen width. A 1500 px row on a
                // 1080 px screen gives 420; a row narrower than the screen gives a negative value.
                val x = (topicButtonLayout?.measuredWidth ?: 0) - DensityUtil.getScreenW(
                    topicButtonLayout?.context
                )
                it.updateScrollRange(x, topicButtonLayout?.measuredWidth ?: 0)
            }
            // The bar starts at the left end after each bind.
            scrollBar?.updateScrollPosition(0)
        })
    }
}
