package cc.topop.sellevan.bean.responsebean

import java.io.Serializable

/**
 * What an order allows a coupon to apply to: whether common coupons are accepted, the order price
 * (fen), the machine / box id and the source type exclusive coupons must match.
 */
data class CouponCondition(
    var allowCommon: Boolean? = null,
    var price: Int? = null,
    var id: Long? = null,
    var allow_source_type: Int? = null
) : Serializable
