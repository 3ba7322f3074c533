/*
 * Holds collection products, local machine strings, one machine and a machine list.
 */
package cc.topop.sellevan.bean.responsebean

data class GetCollectionResponseBean(
    var products: MutableList<Product>? = null,
    var mLocalMachines: MutableList<String>? = null,
    var machine: Machine? = null,
    var machines: MutableList<Machine> = mutableListOf()
)
