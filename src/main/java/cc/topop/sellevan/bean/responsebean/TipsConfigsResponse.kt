package cc.topop.sellevan.bean.responsebean

data class TipsConfigsResponse(
    var coupon: String? = null,
    var couponDetail: String? = null,
    var real_cost: Int = 0,
    var shopBuyReserveTip: String? = null,
    var shopBuyTip: String? = null,
    var tips: TipsConfig? = null
)
