/*
 * A count, a product id and an optional coupon id.
 */
package cc.topop.sellevan.bean.requestbean

data class DirectBuyCommitOrderRequestBean(
    var count: Int = 0,
    var product_id: Long = 0L,
    var coupon_id: Int? = null
)
