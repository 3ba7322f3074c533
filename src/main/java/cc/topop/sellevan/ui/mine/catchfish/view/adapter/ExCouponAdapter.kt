/*
 * Binds each exchangeable coupon into the item_excoupon row of a BaseQuickAdapter list. convert
 * fills a recycled holder from a CouponsEntity. Placeholder entries blank the row. Real ones set
 * the shared badges, then choose the amount, condition text and background by the coupon item's
 * type. Because holders are reused, each branch sets the visibility of every view that another
 * branch might have hidden.
 */
package cc.topop.sellevan.ui.mine.catchfish.view.adapter

import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CouponType
import cc.topop.sellevan.bean.responsebean.GetExchangeShopDetailResponseBean.CouponsEntity
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.StringUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 兑换的优惠卷Adapter
 */
class ExCouponAdapter: BaseQuickAdapter<CouponsEntity,BaseViewHolder>(R.layout.item_excoupon) {
    override fun convert(helper: BaseViewHolder, entity: CouponsEntity) {
        // Placeholder entries use INVISIBLE rather than GONE, so the row keeps its size in the
        // list while showing nothing.
        if(entity.isEmpty){
            helper.getView<View>(R.id.con_container).visibility = View.INVISIBLE
        }else{
            // Needed because a recycled holder may still be INVISIBLE from a placeholder entry.
            helper.getView<View>(R.id.con_container).visibility = View.VISIBLE
            // setGone(id, flag) shows the view when flag is true and sets it GONE otherwise. So
            // the date appears only for time-limited coupons, the new badge always appears, and
            // the VIP overlay appears whenever the entity cannot be bought.
            helper.setGone(R.id.tv_date,entity.time_limit)
            helper.setGone(R.id.iv_new,true)
            helper.setGone(R.id.view_vip_limit,!entity.isCanBuy)
            helper.setText(R.id.tv_coupon_type,entity.item?.getCouponTypeStr())
            // A null item or an unlisted type reaches the empty else branch, which sets none of
            // the type-specific views.
            when (entity.item?.type) {
                CouponType.COUPON_REDUCED -> {
                    helper.getView<View>(R.id.tv_content_label).visibility = View.VISIBLE
                    helper.getView<View>(R.id.tv_content).visibility = View.VISIBLE
                    // A missing item or deduct falls back to convertPrice(0).
                    helper.setText(R.id.tv_content,ConvertUtil.convertPrice(entity.item?.deduct?:0))
                    helper.setText(R.id.tv_can_use_condition,
                        StringUtils.genStrByStringBuilder("满",ConvertUtil.convertPrice(entity.item?.condition?:0)
                            ,"减",ConvertUtil.convertPrice(entity.item?.deduct?:0)))
                    // Hidden here because only the free-postage branch fills tv_max_content.
                    helper.getView<View>(R.id.tv_max_content).visibility = View.INVISIBLE
                    helper.getView<View>(R.id.iv_coupon_bg).setBackgroundResource(R.mipmap.gacha_icon_coupon_bg_reduce)
                    helper.setText(R.id.tv_coupon_desc,StringBuilder().append("满").append(ConvertUtil.convertPrice(entity.item?.condition?:0)).append("可用").toString() )
                }
                // Same layout as the reduced coupon; only the background image differs.
                CouponType.COUPON_EXCLUSIVE -> {
                    helper.getView<View>(R.id.tv_content_label).visibility = View.VISIBLE
                    helper.getView<View>(R.id.tv_content).visibility = View.VISIBLE
                    // This id is an R.id reference, so a renamed or reordered resource still
                    // points at the amount view.
                    helper.setText(R.id.tv_content,ConvertUtil.convertPrice(entity.item?.deduct?:0))
                    helper.setText(
                        R.id.tv_can_use_condition,
                        StringUtils.genStrByStringBuilder(
                            "满",
                            ConvertUtil.convertPrice(entity.item?.condition?:0),
                            "减",
                            ConvertUtil.convertPrice(entity.item?.deduct?:0)
                        )
                    )
                    helper.getView<View>(R.id.tv_max_content).visibility = View.INVISIBLE
                    helper.getView<View>(R.id.iv_coupon_bg).setBackgroundResource(R.mipmap.gacha_icon_coupon_bg_exclusive)
                    helper.setText(R.id.tv_coupon_desc,StringBuilder().append("满").append(ConvertUtil.convertPrice(entity.item?.condition?:0)).append("可用").toString())
                }
                // Free postage has no amount, so the label and amount are hidden and
                // tv_max_content shows a single character instead. That view must be made VISIBLE
                // again because the other branches hide it.
                CouponType.COUPON_FREE_POSTAGE -> {
                    helper.getView<View>(R.id.tv_content_label).visibility = View.INVISIBLE
                    helper.getView<View>(R.id.tv_content).visibility = View.INVISIBLE
                    helper.setText(R.id.tv_max_content,"免")
                    helper.getView<View>(R.id.tv_max_content).visibility = View.VISIBLE
                    helper.setText(R.id.tv_can_use_condition,mContext.resources.getString(R.string.coupon_top_msg))
                    helper.getView<View>(R.id.iv_coupon_bg).setBackgroundResource(R.mipmap.gacha_icon_coupon_free_postage)
                    helper.setText(R.id.tv_coupon_desc, "订单运费")
                }
                else -> {
                }
            }
        }
    }
}
