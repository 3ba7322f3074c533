/*
 * Binds the first two blocks of a card to a left and a right image, loading block 0 on the left
 * and block 1 on the right. A click routes to the matching block's target_uri. Cards with fewer
 * than two blocks leave both views as they were, and any blocks after the second are ignored.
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

class GachaRecommendHalCardsViewHolder(
    private val mView: View
) :
    BaseViewHolder(mView) {

    /**
     * Reads element 0 when the click happens, from the list captured at bind time.
     */
    private fun imgLeftCard(image: ImageView, list: List<*>, view: View) {
        RouterUtils.startActivity(image.context, (list[0] as HomeBlock).target_uri ?: "")
    }

    private fun imgRightCard(image: ImageView, list: List<*>, view: View) {
        RouterUtils.startActivity(image.context, (list[1] as HomeBlock).target_uri ?: "")
    }

    fun bind(homeCard: HomeCard<*>) {
        // The size check protects the list[0] and list[1] reads below, and it already covers the
        // isNotEmpty test. The !! relies on the first clause having seen non-null data.
        if (homeCard.detail?.data?.isNotEmpty() == true && homeCard.detail?.data?.size!! >= 2) {
            val rootView = mView
            homeCard.detail?.data?.let { list ->
                (rootView.fbi(R.id.iv_left_card) as ImageView).let {
                    // The lambda's own parameter is named view so that it holds the ImageView and
                    // can pass it as the context source.
                    it.setOnClickListener { view -> imgLeftCard(it, list, view) }
                    LoadImageUtils.loadImage(it, (list[0] as HomeBlock).image)
                }
                (rootView.fbi(R.id.iv_right_card) as ImageView).let {
                    it.setOnClickListener { view -> imgRightCard(it, list, view) }
                    LoadImageUtils.loadImage(it, (list[1] as HomeBlock).image)
                }
            }
        }
    }
}
