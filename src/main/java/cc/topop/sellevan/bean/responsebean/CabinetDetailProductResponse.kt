/*
 * Wraps a cabinet product, which is never null by default, with its image, product name, posi text
 * and wished products.
 */
package cc.topop.sellevan.bean.responsebean

data class CabinetDetailProductResponse(
    var product: CabinetDetailProduct = CabinetDetailProduct(),
    var image: String? = null,
    var posi: String? = null,
    var product_name: String? = null,
    var wished_product: MutableList<String>? = null
)
