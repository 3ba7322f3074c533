/*
 * An order submission: the address, an optional coupon, a balance flag, the product ids and the
 * pay type.
 */
package cc.topop.sellevan.bean.requestbean

data class CommitOrderRequestBean(
    var address_id: Long = 0L,
    var coupon_id: Int? = null,
    var use_balance: Boolean = false,
    var product_ids: List<Long>? = null,
    var pay_type: String? = null
)
