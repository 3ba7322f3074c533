package cc.topop.sellevan.bean.responsebean

data class WalletActions(
    var actions: MutableList<String>? = null
)
