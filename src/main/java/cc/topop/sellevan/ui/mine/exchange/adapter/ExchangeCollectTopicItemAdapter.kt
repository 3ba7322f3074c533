/*
 * Binds a list of ExchangeDetailPrize entries as either coupon cards or product cards, with the
 * layout picked from each entry's item type as registered in init. convert fills the chosen layout
 * and makes the card's tag view open the matching detail screen through DIntent. It then adjusts
 * that view's left and right margins by list position. shopId and sourceType are read when a card
 * is tapped, not when it is bound, so their values at tap time decide what the detail screen
 * receives.
 */
package cc.topop.sellevan.ui.mine.exchange.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CouponType
import cc.topop.sellevan.bean.local.EX_SHOP_TYPE
import cc.topop.sellevan.bean.responsebean.ExchangeDetailPrize
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.widget.ExPointMoneyView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

import java.util.ArrayList

class ExchangeCollectTopicItemAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    /**
     * Passed to both detail screens; null falls back to 1 when a screen is opened.
     */
    var sourceType :Int? = 1
    /**
     * Converted to Int for the detail screens, with null falling back to 0.
     */
    var shopId :Long? = 0

    /**
     * convert's when branches handle only these two types, so both lists must be kept in step.
     */
    init {
        addItemType(EX_SHOP_TYPE.EX_COUPON, R.layout.item_exchange_collect_topic_coupon)
        addItemType(EX_SHOP_TYPE.EX_OBJ, R.layout.item_exchange_collect_topic_product)
    }

    /**
     * 打开优惠券详情
     */
    private fun openCouponDetail(item: MultiItemEntity, view: View) {
        // The cast relies on convert only wiring this click for ExchangeDetailPrize items.
        DIntent.showExchangeCouponDetailActivityNew(mContext,shopId?.toInt()?:0,(item as ExchangeDetailPrize).id,sourceType ?: 1)
    }

    /**
     * 打开商品详情
     */
    private fun openProductDetail(item: MultiItemEntity, view: View) {
        DIntent.showExchangeProductDetailActivityNew(mContext,shopId?.toInt()?:0,(item as ExchangeDetailPrize).id,sourceType ?: 1)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // Entries of any other MultiItemEntity type are left unbound.
        if (item is ExchangeDetailPrize) {
            // Holds the tag layout from whichever branch ran; it stays null for an unmatched item
            // type, and that skips the margin step below.
            var view: ViewGroup? = null
            when(item.itemType){
                EX_SHOP_TYPE.EX_COUPON -> {
                    val coupon = item.coupon
                    // Shown again on every bind because holders are reused, and the else branch
                    // below may have hidden this card for an earlier item.
                    helper.setGone(R.id.tag, true)
                    helper.setText(R.id.tv_coupon_type, coupon?.getCouponTypeStr())
                    helper.setTextColor(
                        R.id.tv_coupon_type,
                        mContext?.resources?.getColor(coupon?.getCouponTypeColor() ?: 0) ?: 0
                    )
                    // Each recognised type sets the visibility of all of tv_content_label,
                    // tv_content and tv_max_content, so a recycled holder carries nothing over
                    // from its previous coupon; a null or unrecognised type hides the whole card
                    // instead.
                    with (item.coupon?.type) {
                        when(this) {
                            CouponType.COUPON_REDUCED -> {
                                helper.getView<View>(R.id.tv_content_label).setVisibility(View.VISIBLE)
                                helper.getView<View>(R.id.tv_content).setVisibility(View.VISIBLE)
                                // Reduced and exclusive coupons differ only in background; both
                                // show deduct as the amount and build a minimum-spend line from
                                // condition.
                                helper.setText(R.id.tv_content, ConvertUtil.convertPrice(coupon?.deduct ?: 0))
                                helper.getView<View>(R.id.tv_max_content).setVisibility(View.INVISIBLE)
                                helper.getView<View>(R.id.iv_coupon_bg).setBackgroundResource(R.mipmap.gacha_icon_coupon_bg_reduce)
                                helper.setText(R.id.tv_coupon_desc, "满${ConvertUtil.convertPrice(coupon?.condition ?: 0)}可用")
                            }
                            CouponType.COUPON_EXCLUSIVE -> {
                                helper.getView<View>(R.id.tv_content_label).setVisibility(View.VISIBLE)
                                helper.getView<View>(R.id.tv_content).setVisibility(View.VISIBLE)
                                helper.setText(R.id.tv_content, ConvertUtil.convertPrice(coupon?.deduct ?: 0))
                                helper.getView<View>(R.id.tv_max_content).setVisibility(View.INVISIBLE)
                                helper.getView<View>(R.id.iv_coupon_bg).setBackgroundResource(R.mipmap.gacha_icon_coupon_bg_exclusive)
                                helper.setText(R.id.tv_coupon_desc, "满${ConvertUtil.convertPrice(coupon?.condition ?: 0)}可用")
                            }
                            // Free postage hides the amount and its label and shows fixed text in
                            // tv_max_content with a fixed description.
                            CouponType.COUPON_FREE_POSTAGE -> {
                                helper.getView<View>(R.id.tv_content_label).setVisibility(View.INVISIBLE)
                                helper.getView<View>(R.id.tv_content).setVisibility(View.INVISIBLE)
                                helper.setText(R.id.tv_max_content,"免")
                                helper.getView<View>(R.id.tv_max_content).setVisibility(View.VISIBLE)
                                helper.getView<View>(R.id.iv_coupon_bg).setBackgroundResource(R.mipmap.gacha_icon_coupon_free_postage)
                                helper.setText(R.id.tv_coupon_desc, "订单运费")
                            }
                            else -> helper.setGone(R.id.tag, false)
                        }
                    }
                    helper.setText(R.id.tv_name, item.name)
                    helper.getView<ExPointMoneyView>(R.id.view_point).setData(item.point, item.gold)
                    // The sold-out marker appears only when quantity is exactly 0.
                    helper.setGone(R.id.tv_have_sell_out, item.quantity == 0)
                    view = helper.getView<ConstraintLayout>(R.id.tag)
                    view?.setOnClickListener{v->
                        openCouponDetail(item,v)
                    }
                }
                EX_SHOP_TYPE.EX_OBJ ->{
                    LoadImageUtils.loadImage(helper.getView(R.id.iv_product) as ImageView,item.image)
                    helper.setText(R.id.tv_name, item.name)
                    helper.getView<ExPointMoneyView>(R.id.view_point).setData(item.point, item.gold)
                    helper.setGone(R.id.tv_have_sell_out, item.quantity == 0)
                    // The product card takes the same tag view for clicks and margins, but opens
                    // the product detail screen instead.
                    view = helper.getView<ConstraintLayout>(R.id.tag)
                    view?.setOnClickListener{v->
                        openProductDetail(item,v)
                    }
                    // The reserve marker follows item.reserve directly.
                    helper.setGone(R.id.tv_reserve_tag, item.reserve)
                }
            }
            // as? yields null when the tag view's params are not RecyclerView.LayoutParams; in
            // that case the margins are left untouched.
            val layoutParams = view?.layoutParams as? RecyclerView.LayoutParams
            if (layoutParams != null) {
                // With five items, position 0 gets the medium interval on its left and dp_8 on its
                // right, positions 1 to 3 get 0 and dp_8, and position 4 gets 0 and the medium
                // interval. A single item only takes the first branch, so its right margin stays
                // dp_8.
                if (helper.adapterPosition == 0) {
                    // A missing context gives 0 px for either margin.
                    layoutParams.leftMargin = mContext?.resources?.getDimension(R.dimen.gacha_interval_medium)?.toInt() ?: 0
                    layoutParams.rightMargin = mContext?.resources?.getDimension(R.dimen.dp_8)?.toInt() ?: 0
                } else if (helper.adapterPosition == data.size - 1) {
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = mContext?.resources?.getDimension(R.dimen.gacha_interval_medium)?.toInt() ?: 0
                } else {
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = mContext?.resources?.getDimension(R.dimen.dp_8)?.toInt() ?: 0
                }
            }
        }
    }
}
