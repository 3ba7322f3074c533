/*
 * Holds a Machine list, which starts as an empty mutable list.
 */
package cc.topop.sellevan.bean.responsebean

data class SwapShopResponse(
    var machines: MutableList<Machine> = mutableListOf()
)
