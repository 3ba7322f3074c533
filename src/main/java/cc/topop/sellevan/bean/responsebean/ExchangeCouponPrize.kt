package cc.topop.sellevan.bean.responsebean

/** The detail of a coupon offered in the points store. */
data class ExchangeCouponPrize(
    var coupon: ExchangeProductData<PointsStoreCouponItem>? = null
)
