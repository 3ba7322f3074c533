package coupon

import cc.topop.sellevan.R

/**
 * Row kinds of the coupon list; each kind's view type is its layout id.
 */
enum class CouponItemType(private val layoutItemId: Int) {
    DEFAULT(R.layout.item_coupon_default),
    NOOB(R.layout.item_coupon_noob),
    TIP(R.layout.item_coupon_tip);

    fun getLayoutItemId(): Int = layoutItemId

    companion object {
        fun defaultType(): Int = DEFAULT.getLayoutItemId()
        fun typeDefault(): Int = DEFAULT.getLayoutItemId()
        fun typeNoob(): Int = NOOB.getLayoutItemId()
        fun typeTip(): Int = TIP.getLayoutItemId()
    }
}
