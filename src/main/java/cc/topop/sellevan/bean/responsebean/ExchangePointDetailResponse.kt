/*
 * Holds the products, prize and machine name of an exchange detail.
 */
package cc.topop.sellevan.bean.responsebean

data class ExchangePointDetailResponse(
    var products: MutableList<Product>? = null,
    var prize: ExchangeDetailPrize? = null,
    var machine_name: String? = null
)
