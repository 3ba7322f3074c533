package cc.topop.sellevan.bean.responsebean

data class ExchangeCouponPrize(
    var coupon: String? = null
)
