/*
 * Holds one exchange entry: product data of any item type, link, title, condition, gold and points
 * prices, item filter and sale flags.
 */
package cc.topop.sellevan.bean.responsebean

data class ExchangeProduct(
    var data: MutableList<ExchangeProductData<*>> = mutableListOf(),
    var target_uri: String? = null,
    var title: String? = null,
    var condition: ExchangeCondition? = null,
    var gold: Int = 0,
    var isCanBuy: Boolean = false,
    var isSaledFinished: Boolean = false,
    var item: Filter? = null,
    var points: Int = 0,
    var time_limit: Boolean = false
)
