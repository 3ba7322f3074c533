package cc.topop.sellevan.bean.responsebean

/** What the flea-market buy pop shows of the product being bought. */
data class BradeLiaBuyInfo(
    var image: String? = null,
    var productName: String = "",
    var sourceName: String? = null,
    var free_shipping_quantity: Int = 0,
    // fen
    var shopPrice: Long = 0L,
    var state: Int = 0,
    var expire_time: Long = 0L
)
