/*
 * Groups an optional Machine, two FloatIcon slots, a product list and machineBuyProductImgList,
 * which is one String rather than a list; every field starts null.
 */
package cc.topop.sellevan.bean.responsebean

data class NoobConfig(
    var machine: Machine? = null,
    var machineBuyProductImgList: String? = null,
    var machine_float_icon: FloatIcon? = null,
    var float_icon: FloatIcon? = null,
    var products: MutableList<Product>? = null
)
