/*
 * Binds one recycler header row showing up to four card images: the first card described "big",
 * the first described "med", and the "mini" cards spread over two small slots. Each image that
 * gets a card also gets a click listener that opens that card's target_uri through RouterUtils.
 */
package ui.home.menu

import android.view.View
import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BaseHeaderRecyEntity
import cc.topop.sellevan.bean.local.enumtype.RecommendRecyType
import cc.topop.sellevan.bean.responsebean.Card
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils

import com.chad.library.adapter.base.BaseViewHolder

import com.chad.library.adapter.base.provider.BaseItemProvider

class RecommendHeader2MenuProvider : BaseItemProvider<BaseHeaderRecyEntity<Card>, BaseViewHolder>() {
    override fun layout(): Int =
        R.layout.header_layout_recy_2menu
    override fun viewType(): Int =
        RecommendRecyType.RECYCLE_2MENU.type

    override fun convert(
        helper: BaseViewHolder?,
        data: BaseHeaderRecyEntity<Card>,
        position: Int
    ) {
        // helper is asserted non-null, so a null holder throws here.
        val ivBigCard = helper!!.getView<ImageView>(R.id.bigCardImg)
        val ivMeddCard = helper.getView<ImageView>(R.id.medCardImg)
        val ivMiniCard1 = helper.getView<ImageView>(R.id.miniCard1Img)
        val ivMiniCard2 = helper.getView<ImageView>(R.id.miniCard2Img)

        val cardSources = data.listData
        // Only the first match is used. A missing card leaves its ImageView untouched, so it keeps
        // any image and listener it had before.
        cardSources.find { it.desc == "big" }?.let { bigcard ->
            LoadImageUtils.loadImage(ivBigCard, bigcard.image)
            ivBigCard.setOnClickListener {
                onBigCardClick(bigcard, it)
            }
        }

        cardSources.find { it.desc == "med" }?.let { medcard ->
            LoadImageUtils.loadImage(ivMeddCard, medcard.image)
            ivMeddCard.setOnClickListener {
                onMedCardClick(medcard, it)
            }
        }

        // The first mini card fills slot 1 and every later one fills slot 2, so with three mini
        // cards the third replaces the second.
        cardSources.filter { it.desc == "mini" }.forEachIndexed { index, miniCard ->
            if (index == 0) {
                LoadImageUtils.loadImage(ivMiniCard1, miniCard.image)
                ivMiniCard1.setOnClickListener {
                    onMiniCard1Click(miniCard, it)
                }
            } else {
                LoadImageUtils.loadImage(ivMiniCard2, miniCard.image)
                ivMiniCard2.setOnClickListener {
                    onMiniCard2Click(miniCard, it)
                }
            }
        }
    }

    private fun onMiniCard1Click(miniCard: Card, v: View) {
        // Does nothing if the card has no target_uri.
        miniCard.target_uri?.let { RouterUtils.startActivity(v.context, it) }
    }

    /**
     * Same routing as onMiniCard1Click; the handlers below differ only in the card they are bound
     * to.
     */
    private fun onMiniCard2Click(miniCard: Card, v: View) {
        miniCard.target_uri?.let { RouterUtils.startActivity(v.context, it) }
    }

    private fun onBigCardClick(bigcard: Card, v: View) {
        bigcard.target_uri?.let { RouterUtils.startActivity(v.context, it) }
    }

    private fun onMedCardClick(medcard: Card, v: View) {
        medcard.target_uri?.let { RouterUtils.startActivity(v.context, it) }
    }
}
