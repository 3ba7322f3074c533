/*
 * A title and an action string with an isSelect flag, false by default.
 */
package cc.topop.sellevan.bean.responsebean

data class WalletAction(
    var isSelect: Boolean = false,
    var title: String? = null,
    var action: String? = null
)
