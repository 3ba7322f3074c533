/*
 * Binds a home card of up to four blocks to four fixed image slots in the item view. Each block's
 * image is loaded into the slot that matches its position, and a click on that slot routes to the
 * block's target_uri. bind is the only entry point, and the four private handlers only forward the
 * click to RouterUtils. Blocks after the fourth are ignored. When a card has fewer than four
 * blocks, this call leaves the unused slots as they were.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.home_recommend_view_holder

import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.HomeBlock
import cc.topop.sellevan.bean.responsebean.HomeCard
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import com.chad.library.adapter.base.BaseViewHolder

/**
 * mView is the item root and the only view held; the banner views are looked up from it on each
 * bind.
 */
class GachaRecommendFourCardsViewHolder(
    private val mView: View
) : BaseViewHolder(mView) {

    /**
     * Routes using the clicked image's context, and a null target_uri is passed on as an empty
     * string; the other three handlers do the same.
     */
    private fun imgBanner1(image: ImageView, homeBlock: HomeBlock, view: View) {
        RouterUtils.startActivity(image.context, homeBlock.target_uri ?: "")
    }

    private fun imgBanner2(image: ImageView, homeBlock: HomeBlock, view: View) {
        RouterUtils.startActivity(image.context, homeBlock.target_uri ?: "")
    }

    private fun imgBanner3(image: ImageView, homeBlock: HomeBlock, view: View) {
        RouterUtils.startActivity(image.context, homeBlock.target_uri ?: "")
    }

    private fun imgBanner4(image: ImageView, homeBlock: HomeBlock, view: View) {
        RouterUtils.startActivity(image.context, homeBlock.target_uri ?: "")
    }

    /**
     * Does nothing unless detail and data are non-null and data has at least one element, so an
     * empty card leaves all four slots untouched.
     */
    fun bind(homeCard: HomeCard<*>) {
        if (homeCard.detail?.data?.isNotEmpty() == true) {
            val rootView = mView
            homeCard.detail?.data?.let {
                // The four slots are looked up on every bind instead of being cached in fields.
                val mImgBanner1 = rootView.fbi(R.id.imgBanner1) as ImageView
                val mImgBanner2 = rootView.fbi(R.id.imgBanner2) as ImageView
                val mImgBanner3 = rootView.fbi(R.id.imgBanner3) as ImageView
                val mImgBanner4 = rootView.fbi(R.id.imgBanner4) as ImageView
                for ((index, homeBlock) in it.withIndex()) {
                    // data is star-projected, so the type is checked here: a non-HomeBlock element
                    // throws ClassCastException, and after the cast homeBlock is smart-cast to
                    // HomeBlock for the rest of the loop body.
                    homeBlock as HomeBlock
                    // The element's position picks the slot; with six blocks, indices 4 and 5
                    // match no branch and are skipped.
                    when (index) {
                        0 -> {
                            //第一大卡位
                            LoadImageUtils.loadImage(mImgBanner1, homeBlock.image)
                            // Setting a listener replaces any earlier one, so a recycled holder
                            // routes to the block bound now; the lambda captures this homeBlock.
                            mImgBanner1.setOnClickListener {
                                imgBanner1(mImgBanner1, homeBlock, it)
                            }
                        }
                        1 -> {
                            //第二大卡位
                            LoadImageUtils.loadImage(mImgBanner2, homeBlock.image)
                            mImgBanner2.setOnClickListener {
                                imgBanner2(mImgBanner1, homeBlock, it)
                            }
                        }
                        2 -> {
                            //第三大卡位
                            LoadImageUtils.loadImage(mImgBanner3, homeBlock.image)
                            mImgBanner3.setOnClickListener {
                                imgBanner3(mImgBanner1, homeBlock, it)
                            }
                        }
                        3 -> {
                            //第四大卡位
                            LoadImageUtils.loadImage(mImgBanner4, homeBlock.image)
                            mImgBanner4.setOnClickListener {
                                imgBanner4(mImgBanner1, homeBlock, it)
                            }
                        }
                    }
                }
            }
        }
    }
}
