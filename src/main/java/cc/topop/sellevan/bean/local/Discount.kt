/*
 * Holds a discount's max and current values, its ranked history, id and share data.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.ShareData

data class Discount(
    var max: Int = 0,
    var now: Int = 0,
    var history: MutableList<DiscountRankUser>? = null,
    var id: Long = 0L,
    var share_data: ShareData? = null
)
