/*
 * Holds a nullable list of Wallet log entries, null by default.
 */
package cc.topop.sellevan.bean.responsebean

data class WalletResponse(
    var wallet_logs: MutableList<Wallet>? = null
)
