/*
 * Holds the extra info list, which is empty by default.
 */
package cc.topop.sellevan.bean.responsebean

class BradeLiaMachineProductsExtra(
    var extra: MutableList<BradeLiaExtraInfo> = mutableListOf()
)
