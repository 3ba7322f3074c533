/*
 * Holds a single optional coupon id, which defaults to null.
 */
package cc.topop.sellevan.bean.requestbean

data class MachineBuyCompleteRequest(
    var coupon_id: Long? = null
)
