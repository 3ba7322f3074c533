/*
 * Wraps a nullable list of MangHeProduct entries from a response.
 */
package cc.topop.sellevan.bean.responsebean

data class MangHeProductsResponse(
    val products: List<MangHeProduct>?
)
