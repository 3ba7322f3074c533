package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponResponseBean

data class SelectCouponEvent(
    var type: String? = null,
    var coupon: CouponResponseBean.CouponsBean? = null,
    var condition: CouponCondition? = null
)
