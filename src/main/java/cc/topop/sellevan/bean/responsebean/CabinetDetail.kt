/*
 * Payment details of a cabinet item: its price, cost and payment due, whether coupons apply and of
 * which type, and the pay channels allowed.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.AllowCouponType

data class CabinetDetail(
    var id: Long = 0L,
    var allow_coupon_type: AllowCouponType? = null,
    var allow_coupon: Boolean = false,
    var cost: Long = 0L,
    var image: String? = null,
    var payment_due: Int = 0,
    var price: Long = 0L,
    var support_pay_channels: MutableList<String>? = null,
    var title: String? = null
)
