package cc.topop.sellevan.bean.responsebean

data class BradeLiaBuyInfo(
    var image: String? = null,
    var product_name: String? = null,
    var source_name: String? = null,
    var free_shipping_: String? = null,
    var expire_time: Long = 0L,
    var free_shipping_quantity: Int = 0,
    var productName: String? = null,
    var shopPrice: Int = 0,
    var sourceName: String? = null,
    var state: Int = 0
)
