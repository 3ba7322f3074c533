/*
 * Holds price-cut entries, each with share data, title, current and maximum discount and image.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.Discount

/**
 * discounts stays null, not empty, when no list is given.
 */
data class CutPriceResponseBean(
    var discounts: MutableList<DiscountsBean>? = null
) {
    data class DiscountsBean(
        var shareData: ShareData? = null,
        var id: Long = 0L,
        var title: String? = null,
        var now: Int = 0,
        var max_discount: Int = 0,
        var image: String? = null,
        /** The machine the price cut is for. */
        var source_id: Long = 0L
    )
}
