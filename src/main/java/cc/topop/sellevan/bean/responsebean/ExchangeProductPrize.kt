/*
 * Holds a store product's data with its name, image, description, item texts and tips rule.
 */
package cc.topop.sellevan.bean.responsebean

data class ExchangeProductPrize(
    var product: ExchangeProductData<PointsStoreProductItem>? = null,
    var name: String? = null,
    var image: String? = null,
    var desc: String? = null,
    var items: MutableList<String>? = null,
    var rule: BoxTipsRule? = null
)
