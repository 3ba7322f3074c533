package cc.topop.sellevan.bean.responsebean

/** The coupons an order may use. */
class CouponValidList {
    private val coupons: MutableList<CouponResponseBean.CouponsBean>? = null

    /** The best coupon for a single unit. */
    val bestCoupon: CouponResponseBean.CouponsBean?
        get() = getBestCoupon(1)

    fun getCoupons(): MutableList<CouponResponseBean.CouponsBean>? = coupons

    /**
     * The enabled coupon that takes the most off an order of count units, each unit at the
     * coupon's order amount; null when none is enabled.
     */
    fun getBestCoupon(count: Int = 1): CouponResponseBean.CouponsBean? =
        coupons?.filter { it.enable != false }
            ?.maxByOrNull { it.getDeductPrice(it.amount.toLong() * count) }
}
