/*
 * Renders a mixed coupon list as a multi-type list adapter. Each view type registered in init is
 * tied to one layout, and convert switches on the holder's view type to bind the row. Coupon rows
 * go through one shared CouponViewBinder, and tip rows only get their title. Because that single
 * binder serves every row, its selectable flag is set again before each coupon bind.
 */
package cc.topop.sellevan.ui.mine.mecoupon.adapter

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import coupon.CouponClickListener
import coupon.CouponItemType
import coupon.CouponTip
import coupon.CouponViewBinder
import com.chad.library.adapter.base.entity.MultiItemEntity

class MeCouponAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf()) {
    /**
     * Only default-type rows read this, copying it into the binder's selectable flag, so a change
     * shows only on rows bound after it.
     */
    var tipVisible = false
    val couponHelper = CouponViewBinder()

    var mCouponClickListener:CouponClickListener? =null

    init {
        addItemType(CouponItemType.typeDefault(), R.layout.item_coupon_default)// 优惠券
        addItemType(CouponItemType.typeNoob(), R.layout.item_coupon_noob)
        addItemType(CouponItemType.typeTip(), R.layout.item_coupon_tip)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        if (helper == null || item == null) {
            return
        }
        when (helper.itemViewType) {
            CouponItemType.typeDefault() -> { // 优惠券
                if (item is CouponResponseBean.CouponsBean) {
                    // Set on every bind because noob rows leave the shared binder's selectable
                    // flag at true.
                    couponHelper.selectable = tipVisible
                    couponHelper.bindCoupon(helper, item,false,false, mCouponClickListener)
                }
            }
            CouponItemType.typeNoob() -> {
                if (item is CouponResponseBean.CouponsBean) {
                    couponHelper.selectable = true
                    couponHelper.bindCoupon(helper, item,true,true, null)
                    // Runs after bindCoupon, so for noob rows this call, not the binder, decides
                    // the tip label's state.
                    helper.setGone(R.id.tv_use_coupon_tip_label,true)
                }
            }
            CouponItemType.typeTip() -> {
                if (item is CouponTip) {
                    helper.setText(R.id.tv_coupon_tip, item.title)
                }
            }
        }
    }
}
