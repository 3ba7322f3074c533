/*
 * Builds a swap post card. setData sets the caption, then rebuilds the image row from scratch with
 * one 80dp square, center-cropped ImageView per swap URL. The row is hidden when no images were
 * added.
 */
package cc.topop.sellevan.ui.postnew

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Card
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils

/**
 * Content card of a "交换" (swap) post: the images of the items offered for swap in a row, then the
 * post text.
 */
class JiaoHuanCardView(context: Context) : FrameLayout(context) {

    private val llExchangeList: LinearLayout
    private val tvCaption: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_post_item_content_exchange_view, this)
        llExchangeList = findViewById<LinearLayout>(R.id.ll_exchange_list)!!
        tvCaption = findViewById<TextView>(R.id.tv_caption)!!
    }

    fun setData(card: Card?) {
        tvCaption.text = card?.content
        tvCaption.visibility = if (card?.content.isNullOrBlank()) GONE else VISIBLE
        // Clearing first keeps a rebind of a reused card from stacking the previous post's images.
        llExchangeList.removeAllViews()
        // Sizes are converted from dp to pixels on each bind, so the squares follow the screen
        // density.
        val size = DensityUtil.dip2px(context, 80f)
        val margin = DensityUtil.dip2px(context, 6f)
        card?.swap.orEmpty().forEach { url ->
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            llExchangeList.addView(image, LinearLayout.LayoutParams(size, size).apply { rightMargin = margin })
            LoadImageUtils.loadImage(image, url)
        }
        // Checked after the loop, so a null card or an empty swap list hides the row.
        llExchangeList.visibility = if (llExchangeList.childCount == 0) GONE else VISIBLE
    }
}
