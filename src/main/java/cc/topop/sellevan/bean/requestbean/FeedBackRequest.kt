/*
 * Feedback made of proof strings, a description and an item type.
 */
package cc.topop.sellevan.bean.requestbean

data class FeedBackRequest(
    var proof: List<String>? = null,
    var description: String? = null,
    var itemType: Int? = null
)
