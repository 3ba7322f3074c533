package cc.topop.sellevan.bean.responsebean

data class ExchangePointDetailResponse(
    var products: MutableList<Product>? = null,
    var prize: ExchangeProductPrize? = null,
    var machine_name: String? = null
)
