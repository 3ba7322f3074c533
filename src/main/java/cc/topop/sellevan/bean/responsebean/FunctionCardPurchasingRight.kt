/*
 * Holds one purchasing right: expiry as number and text, image, name, exclusivity and source.
 */
package cc.topop.sellevan.bean.responsebean

data class FunctionCardPurchasingRight(
    var expiredAtDesc: String? = null,
    var expired_at: Long = 0L,
    var image: String? = null,
    var name: String? = null,
    var is_exclusive: Boolean = false,
    var source_id: Long? = null,
    var source_type: Int = 0
)
