package cc.topop.sellevan.ui.playegg.view.widget

import cc.topop.sellevan.bean.local.enumtype.PayType

/**
 * What the pay panel hands back on confirm: how many plays, the coupon, the discount (helper
 * discount panel), the pay type and the address.
 */
data class MachinePaySelectInfo(
    val playCount: Int,
    val couponId: Int?,
    val discountId: Int? = null,
    val payType: PayType?,
    val isDiscount: Boolean = false,
    val addressModel: Any? = null,
    val payChannel: String? = null
)
