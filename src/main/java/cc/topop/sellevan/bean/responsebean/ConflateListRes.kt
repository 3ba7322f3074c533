/*
 * Holds a list of offers, each with picture, name, wish cost, quantity, limit, start state and
 * sold-out state; the list starts empty.
 */
package cc.topop.sellevan.bean.responsebean

/** A page of fusion (conflate) offers. */
data class ConflateListRes(
    var result: MutableList<ConflateListResult> = mutableListOf()
) {
    /**
     * fusion_id identifies the offer; Ints default to 0 and Strings to null.
     */
    data class ConflateListResult(
        var image: String? = null,
        var product_name: String? = null,
        var wish_cost: Int = 0,
        var isStart: Boolean = false,
        var isSellOut: Boolean = false,
        var startTime: String? = null,
        var fusion_id: Int = 0,
        var quantity: Int = 0,
        var limit: Int = 0
    )
}
