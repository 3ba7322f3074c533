/*
 * Binds a consignment post into one inflated card. The constructor finds the five views once, and
 * bind fills them from the post card and its referenced item. The reference's image and link win,
 * and the card's are only fallbacks. Each bind replaces the click listener, so the card opens the
 * route of the item bound last.
 */
package cc.topop.sellevan.ui.postnew

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Card
import cc.topop.sellevan.bean.responsebean.Reference
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils

/**
 * Content card of a "寄售" (consignment) post: the post text above the consigned item (cover, name,
 * price, source); tapping the card opens the item's route.
 */
class JiShouCardView(context: Context) : FrameLayout(context) {

    private val ivCover: ImageView
    private val tvCaption: TextView
    private val tvProductName: TextView
    private val tvProductPrice: TextView
    private val tvProductSourceName: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_post_item_content_consignment_view, this)
        ivCover = findViewById<ImageView>(R.id.iv_cover)!!
        tvCaption = findViewById<TextView>(R.id.tv_caption)!!
        tvProductName = findViewById<TextView>(R.id.tv_product_name)!!
        tvProductPrice = findViewById<TextView>(R.id.tv_product_price)!!
        tvProductSourceName = findViewById<TextView>(R.id.tv_product_source_name)!!
    }

    fun bind(card: Card?, reference: Reference) {
        tvCaption.text = card?.content
        // A null card or blank content hides the caption instead of leaving an empty line.
        tvCaption.visibility = if (card?.content.isNullOrBlank()) GONE else VISIBLE
        // The item's image is used first, and the card's image only when the reference has none.
        LoadImageUtils.loadImage(ivCover, reference.image ?: card?.image)
        tvProductName.text = reference.title
        tvProductPrice.text = "￥" + ConvertUtil.convertPrice(reference.price)
        tvProductSourceName.text = card?.title
        setOnClickListener {
            // Falls back from the item's uri to the card's target_uri, then to an empty route.
            RouterUtils.startActivity(context, reference.uri ?: card?.target_uri ?: "")
        }
    }
}
