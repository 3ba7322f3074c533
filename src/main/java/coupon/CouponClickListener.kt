package coupon

import cc.topop.sellevan.bean.responsebean.CouponResponseBean

/** A tap on a coupon row (or its use button). */
interface CouponClickListener {
    fun onCouponClick(bean: CouponResponseBean.CouponsBean?)
}
