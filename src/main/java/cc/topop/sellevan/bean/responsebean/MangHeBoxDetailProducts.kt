/*
 * Holds a nullable list of product beans from EggDetailResponseBean.
 */
package cc.topop.sellevan.bean.responsebean

data class MangHeBoxDetailProducts(
    val products: List<EggDetailResponseBean.ProductsBean>?
)
