/*
 * Describes one exchange-shop prize with defaults for every field except status, and derives its
 * list view type and availability from type, status, quantity and second-based start and end
 * times.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.EX_SHOP_TYPE

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ExchangeDetailPrize(
    val gold: Int = 0,
    val image: String = "",
    val start_time: Long = 0L,
    val quantity: Int = 0,
    val price: Long = 0L,
    val name: String = "",
    val end_time: Long = 0L,
    val purchase_limit: Int = 0,
    val desc: String? = null,
    val id: Int = 0,
    val type: Int? = null,
    val status: Int,
    val reserve: Boolean = false,
    val coupon: CouponResponseBean.CouponsBean? = null,
    val free_shipping_quantity: Int? = null,
    val rule: List<ExchangeRule>? = null,
    var box_detail : List<BoxDetailPrize>? = null,
    val point: Int = 0
) : MultiItemEntity {

    /**
     * Only type 1 maps to the coupon view; any other value, null included, gets the object view.
     */
    override fun getItemType(): Int {
        if (type == 1) {
            return EX_SHOP_TYPE.EX_COUPON
        }
        return EX_SHOP_TYPE.EX_OBJ
    }

    fun isBox () : Boolean {
        return type == 12
    }

    fun isOver () : Boolean {
        // Strict comparison, so at the exact end second the prize is not yet over; the default
        // end_time of 0 counts as over.
        return System.currentTimeMillis() /1000 > end_time // 秒单位
    }
    fun isRemoved () : Boolean {
        return status == 0
    }
    fun isSaledFinished () : Boolean {
        // Negative quantities also count as sold out.
        return quantity <= 0
    }
    fun isStart () : Boolean {
        return System.currentTimeMillis() /1000 > start_time // 秒单位
    }
}
