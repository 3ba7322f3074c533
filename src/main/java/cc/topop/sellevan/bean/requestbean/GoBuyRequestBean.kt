/*
 * A count and a coupon id; coupon_id defaults to -1 rather than null.
 */
package cc.topop.sellevan.bean.requestbean

data class GoBuyRequestBean(
    var count: Int = 0,
    var coupon_id: Long = -1L
)
