/*
 * Shows a home card's title row. setData sets the title, and shows the "more" text and icon only
 * when the card has a target_uri; both open that link.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.HomeCardDetail
import cc.topop.sellevan.common.utils.RouterUtils

/** Title row of a home card: the card title and a "more" entry opening the card's link. */
class RecommendTitleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_recommend_item_title, this, true)
    }

    fun setData(detail: HomeCardDetail<*>?) {
        findViewById<TextView>(R.id.tv_title)?.text = detail?.title
        val targetUri = detail?.target_uri
        // The text and the icon share one visibility, so they appear or hide together.
        val moreVisibility = if (targetUri.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.tv_more)?.visibility = moreVisibility
        findViewById<View>(R.id.iv_more)?.visibility = moreVisibility
        // One listener serves both views. The URI check inside repeats the visibility rule, so a
        // tap with no link does nothing.
        val open = View.OnClickListener { if (!targetUri.isNullOrEmpty()) RouterUtils.startActivity(context, targetUri) }
        findViewById<View>(R.id.tv_more)?.setOnClickListener(open)
        findViewById<View>(R.id.iv_more)?.setOnClickListener(open)
    }
}
