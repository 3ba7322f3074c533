/*
 * Shows one home block as a cover and a title. The layout is inflated once in init, and setData
 * fills it by looking the views up again on each call.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.HomeBlock
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils

/** One entry of the topic buttons row: cover and title of a home block; a tap opens its link. */
class HomeBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_recommend_topic_button_item, this, true)
    }

    fun setData(block: HomeBlock) {
        findViewById<ImageView>(R.id.iv_cover)?.let { LoadImageUtils.loadImage(it, block.image) }
        findViewById<TextView>(R.id.tv_title)?.text = block.title
        // Replaces any earlier listener, so a reused view opens the block bound last.
        setOnClickListener {
            // A null or empty target_uri makes the tap do nothing, while the block is still drawn.
            val uri = block.target_uri
            if (!uri.isNullOrEmpty()) RouterUtils.startActivity(context, uri)
        }
    }
}
