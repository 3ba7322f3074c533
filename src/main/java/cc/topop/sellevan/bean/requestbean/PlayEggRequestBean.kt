/*
 * A count with optional extra and coupon ids.
 */
package cc.topop.sellevan.bean.requestbean

data class PlayEggRequestBean(
    var count: Int = 0,
    var extra_id: Int? = null,
    var couponId: Long? = null
)
