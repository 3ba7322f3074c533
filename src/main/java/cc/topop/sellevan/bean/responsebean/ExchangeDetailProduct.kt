package cc.topop.sellevan.bean.responsebean

data class ExchangeDetailProduct(
    var exist: Boolean = false,
    var image: String? = null,
    var id: Long = 0,
    var name: String? = null,
    var stock: Int? = null
)
