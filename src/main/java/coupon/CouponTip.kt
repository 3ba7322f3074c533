/*
 * Multi-type list row holding only a title, shown with the TIP layout.
 */
package coupon

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CouponTip(
    val title: String
) : MultiItemEntity {
    override fun getItemType(): Int = CouponItemType.TIP.getLayoutItemId()
}
