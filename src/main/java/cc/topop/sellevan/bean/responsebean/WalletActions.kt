/*
 * Pairs a Filter list, which starts empty, with a nullable list of WalletAction entries.
 */
package cc.topop.sellevan.bean.responsebean

data class WalletActions(
    var filterList: ArrayList<Filter> = arrayListOf(),
    var actions: MutableList<WalletAction>? = null
)
