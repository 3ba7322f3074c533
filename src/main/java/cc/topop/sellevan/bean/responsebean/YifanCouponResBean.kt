package cc.topop.sellevan.bean.responsebean

/**
 * The coupons of a yifan box, one entry per lottery type (draw count): the coupon preselected
 * for a buy of that many draws.
 */
class YifanCouponResBean {
    var coupons: MutableList<LotteryCoupon>? = null

    class LotteryCoupon {
        var lottery_type: Int = 0
        var coupon: CouponResponseBean.CouponsBean? = null
    }
}
