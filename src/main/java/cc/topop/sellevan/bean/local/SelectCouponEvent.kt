package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponResponseBean

/**
 * Asks the coupon list to open for an order kind (type) under a condition, and carries the chosen
 * coupon back (type "result"; a null coupon means none is used).
 */
data class SelectCouponEvent(
    var type: String? = null,
    var coupon: CouponResponseBean.CouponsBean? = null,
    var couponCondition: CouponCondition? = null
)
