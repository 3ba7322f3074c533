/*
 * Order data: an AddressesBean address, a coupon list, a gold amount and postage.
 */
package cc.topop.sellevan.bean.responsebean

data class OrderInfoResponseBean(
    var address: AddressesBean? = null,
    var coupons: MutableList<CouponResponseBean.CouponsBean>? = null,
    var gold: Long = 0,
    var postage: Int = 0
)
