package cc.topop.sellevan.bean.responsebean

data class DontWantBuyResponseBean(
    var total_luck: Int = 0
)
