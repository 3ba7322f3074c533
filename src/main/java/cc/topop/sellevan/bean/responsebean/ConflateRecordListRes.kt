package cc.topop.sellevan.bean.responsebean

/** A page of the user's fusion (conflate) records. */
data class ConflateRecordListRes(
    var result: MutableList<ConflateRecordListResult> = mutableListOf()
) {
    data class ConflateRecordListResult(
        var fusion_name: String? = null,
        var fusion_image: String? = null,
        var quantity: Int = 0,
        var create_at: Long = 0L,
        var consumes_quantity: Int = 0,
        var items: MutableList<Item> = mutableListOf()
    )

    /** One product consumed by the fusion. */
    data class Item(
        var image: String? = null,
        var quantity: Int = 0,
        var consumes_quantity: Int = 0
    )
}
