/*
 * Shows two images taken from the first two blocks of a card, and a click on either routes to its
 * block's target_uri. A missing block or a non-HomeBlock element makes its image invisible.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder

import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.HomeBlock
import cc.topop.sellevan.bean.responsebean.HomeCard
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import com.chad.library.adapter.base.BaseViewHolder

class RecommendCheapReserveViewHolder(
    view: View,
) : BaseViewHolder(view) {
    private val leftImage: ImageView? = getView(R.id.iv_cheap_image)
    private val rightImage: ImageView? = getView(R.id.iv_reserve_image)

    /**
     * Without a view there is nothing to do. A missing block sets INVISIBLE rather than GONE, so
     * the slot keeps its space in the layout.
     */
    private fun bindImage(block: HomeBlock?, imageView: ImageView?) {
        if (imageView == null) {
            return
        }
        if (block == null) {
            imageView.visibility = View.INVISIBLE
            return
        }
        imageView.visibility = View.VISIBLE
        LoadImageUtils.loadImage(imageView, block.image)
        // Replaces the previous listener, so a recycled holder always opens the block from the
        // latest bind.
        imageView.setOnClickListener {
            openBlock(block, imageView)
        }
    }

    /**
     * A null target_uri makes the click do nothing.
     */
    private fun openBlock(homeBlock: HomeBlock, image: ImageView) {
        homeBlock.target_uri?.let {
            RouterUtils.startActivity(image.context, it)
        }
    }

    fun bind(data: HomeCard<*>) {
        val blockList = data.detail?.data
        // getOrNull with as? turns short lists and wrong types into null instead of throwing. A
        // one-element list hides only the right image, and null data hides both.
        val leftBlock = blockList?.getOrNull(0) as? HomeBlock
        val rightBlock = blockList?.getOrNull(1) as? HomeBlock
        bindImage(leftBlock, leftImage)
        bindImage(rightBlock, rightImage)
    }
}
