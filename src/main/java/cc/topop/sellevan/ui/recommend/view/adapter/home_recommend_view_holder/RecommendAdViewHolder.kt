/*
 * Shows one ad image built from the first block of a card and routes a click to that block's
 * target_uri. The image is hidden when the card has no data or when its first element is null.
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

class RecommendAdViewHolder(
    view: View
) : BaseViewHolder(view) {
    /**
     * Nullable, so every use goes through ?.; if the layout lacks this id, the binding is skipped.
     */
    private val adImage: ImageView? = getView(R.id.iv_ad_image)

    /**
     * Throws unless the block is a HomeBlock, which bind checks before wiring the listener. A null
     * target_uri makes the click do nothing.
     */
    private fun openAdTarget(homeBlock: Any, image: ImageView, view: View) {
        homeBlock as HomeBlock
        homeBlock.target_uri?.let {
            RouterUtils.startActivity(image.context, it)
        }
    }

    fun bind(homeCard: HomeCard<*>) {
        val count = homeCard.detail?.data?.size ?: 0
        if (count > 0) {
            adImage?.visibility = View.VISIBLE
            // The ?: branch runs only when element 0 is null. A non-null element that is not a
            // HomeBlock makes this let yield Unit, which leaves the image visible with nothing new
            // loaded.
            homeCard.detail?.data?.get(0)?.let { item ->
                if (item is HomeBlock) {
                    adImage?.apply {
                        LoadImageUtils.loadImage(this, item.image)
                        setOnClickListener { view ->
                            openAdTarget(item, this, view)
                        }
                    }
                }
            } ?: adImage?.run {
                visibility = View.GONE
            }
        } else {
            adImage?.visibility = View.GONE
        }
    }
}
