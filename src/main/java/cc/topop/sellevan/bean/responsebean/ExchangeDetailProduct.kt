package cc.topop.sellevan.bean.responsebean

data class ExchangeDetailProduct(
    var exist: Boolean = false,
    var image: String? = null
)
