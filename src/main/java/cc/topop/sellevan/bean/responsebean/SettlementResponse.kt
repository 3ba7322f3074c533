/*
 * Settlement data: real_cost, a coupon string with its CouponsBean detail, and two shop tip texts.
 */
package cc.topop.sellevan.bean.responsebean

data class SettlementResponse(
    var couponDetail: CouponResponseBean.CouponsBean? = null,
    var real_cost: Long = 0L,
    var coupon: String? = null,
    var shopBuyReserveTip: String? = null,
    var shopBuyTip: String? = null
)
