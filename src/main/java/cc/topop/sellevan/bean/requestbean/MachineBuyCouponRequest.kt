/*
 * A product id and a count, both defaulting to zero.
 */
package cc.topop.sellevan.bean.requestbean

data class MachineBuyCouponRequest(
    var product_id: Long = 0L,
    var count: Int = 0
)
