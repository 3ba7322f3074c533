/*
 * Holds a nullable list of SwapMachineProduct entries, null by default.
 */
package cc.topop.sellevan.bean.responsebean

data class SwapMachineListResponse(
    var products: MutableList<SwapMachineProduct>? = null
)
