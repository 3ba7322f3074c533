/*
 * Wraps a list of ExchangeProduct2 entries, empty by default.
 */
package cc.topop.sellevan.bean.responsebean

data class ExchangeProducts2(
    var products: MutableList<ExchangeProduct2> = mutableListOf()
)
