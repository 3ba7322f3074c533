/*
 * A buy type and count, with optional coupon, product and option ids.
 */
package cc.topop.sellevan.bean.requestbean

data class SettlementRequest(
    var buy_type: Int = 0,
    var count: Int = 0,
    var selectCoupon: Long? = null,
    var product_id: Long? = null,
    var options_id: Long? = null
)
