/*
 * A nullable product list, and a machine list that is empty by default.
 */
package cc.topop.sellevan.bean.responsebean

data class BradeLiaMachineProducts(
    var products: MutableList<BradeLiaMachineProduct>? = null,
    var machines: MutableList<Machine> = mutableListOf()
)
