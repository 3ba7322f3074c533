package cc.topop.sellevan.bean.responsebean

data class RechargeCardList(
    var pay_cards: MutableList<String>? = null
)
