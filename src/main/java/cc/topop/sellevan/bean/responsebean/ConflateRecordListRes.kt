package cc.topop.sellevan.bean.responsebean

class ConflateRecordListRes {
    data class ConflateRecordListResult(
        var fusion_name: String? = null,
        var consumes_quantity: Int = 0,
        var create_at: Long = 0L,
        var quantity: Int = 0,
        var fusion_image: String? = null,
        var items: MutableList<String>? = null,
        var image: String? = null
    )

    data class Item(
        var fusion_name: String? = null,
        var consumes_quantity: Int = 0,
        var create_at: Long = 0L,
        var quantity: Int = 0,
        var fusion_image: String? = null,
        var items: MutableList<String>? = null,
        var image: String? = null
    )
}
