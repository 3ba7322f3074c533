/*
 * Wraps a list of ExchangeProduct entries, empty by default.
 */
package cc.topop.sellevan.bean.responsebean

data class ExchangeProducts(
    var products: MutableList<ExchangeProduct> = mutableListOf()
)
