package cc.topop.sellevan.bean.responsebean

data class NoobDepositReceivePrizes(
    var prizes: MutableList<Prize>? = null
)
