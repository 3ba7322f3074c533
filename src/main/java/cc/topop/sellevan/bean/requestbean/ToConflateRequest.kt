/*
 * A fusion request: the fusion and machine ids, the items to use, and a free flag. Each
 * ConflateItem pairs one product id with its count.
 */
package cc.topop.sellevan.bean.requestbean

data class ToConflateRequest(
    var fusion_id: Int = 0,
    var machine_id: Int = 0,
    var items: List<ConflateItem>? = null,
    var is_free: Boolean = false
) {
    data class ConflateItem(
        var product_id: Long = 0L,
        var count: Int = 0
    )
}
