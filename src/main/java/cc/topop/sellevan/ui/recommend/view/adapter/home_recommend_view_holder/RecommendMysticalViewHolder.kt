/*
 * Loads block images into the same two view ids the cheap/reserve holder uses. Index 0 goes to the
 * left image and every later index to the right, so with three blocks the third overwrites the
 * second. Null elements, non-HomeBlock elements and blocks with a null image are skipped, leaving
 * that view as it was. Each element is bound inside runCatching, so a failure on one does not stop
 * the loop.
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

class RecommendMysticalViewHolder(view: View) : BaseViewHolder(view) {

    private val leftImage: ImageView? = getView(R.id.iv_cheap_image)
    private val rightImage: ImageView? = getView(R.id.iv_reserve_image)

    /**
     * The holder is used only to get a context from leftImage, which must be non-null at click
     * time or the !! throws. This runs on click, outside bind's runCatching.
     */
    private fun openMysticalTarget(homeBlock: Any?, holder: RecommendMysticalViewHolder) {
        homeBlock as HomeBlock
        homeBlock.target_uri?.let {
            RouterUtils.startActivity(holder.leftImage!!.context, it)
        }
    }

    fun bind(homeCard: HomeCard<*>) {
        homeCard.detail?.data?.let {
            for (i in it.indices) {
                // Any exception while binding this element is caught and discarded, and the loop
                // moves on to the next index.
                runCatching {
                    it[i]?.let {
                        (it as? HomeBlock)?.let { homeBlock ->
                            homeBlock.image?.let { imageUrl ->
                                (if (i == 0) {
                                    leftImage
                                } else {
                                    rightImage
                                })?.apply {
                                    LoadImageUtils.loadImage(this, imageUrl)
                                    setOnClickListener {
                                        openMysticalTarget(homeBlock, this@RecommendMysticalViewHolder)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
