package cc.topop.sellevan.bean.responsebean

data class CouponValidList(
    var bestCoupon: String? = null,
    var coupon: String? = null,
    var couponDetail: String? = null,
    var real_cost: Int = 0,
    var shopBuyReserveTip: String? = null,
    var shopBuyTip: String? = null,
    var size: Int = 0,
    var coupons: MutableList<CouponResponseBean.CouponsBean>? = null
)
