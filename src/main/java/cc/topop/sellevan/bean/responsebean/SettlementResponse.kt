package cc.topop.sellevan.bean.responsebean

data class SettlementResponse(
    var couponDetail: String? = null,
    var real_cost: Int = 0,
    var coupon: String? = null,
    var shopBuyReserveTip: String? = null,
    var shopBuyTip: String? = null
)
