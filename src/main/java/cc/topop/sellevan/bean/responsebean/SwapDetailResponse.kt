/*
 * A swap item: its image, product name, description, href, use_point count and a wished_product
 * list of BradeLiaProduct.
 */
package cc.topop.sellevan.bean.responsebean

data class SwapDetailResponse(
    var image: String? = null,
    var product_name: String? = null,
    var wished_product: MutableList<BradeLiaProduct>? = null,
    var description: String? = null,
    var href: String? = null,
    var use_point: Int = 0
)
