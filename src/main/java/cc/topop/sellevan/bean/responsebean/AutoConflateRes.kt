package cc.topop.sellevan.bean.responsebean

/**
 * The cabinet's one-tap fusion (一键合成), as previewed or as done: the products it gains and the
 * ones it uses up. No produce means nothing qualifies (preview) or the cabinet changed (merge).
 */
class AutoConflateRes(
    val produce: List<AutoConflateItem>? = null,
    val consume: List<AutoConflateItem> = emptyList()
) {
    /** [quantity] pieces of the product named [product]. */
    data class AutoConflateItem(
        var quantity: Int = 0,
        var product: String? = null
    )
}
