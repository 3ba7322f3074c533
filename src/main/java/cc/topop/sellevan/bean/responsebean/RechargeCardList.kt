package cc.topop.sellevan.bean.responsebean

data class RechargeCardList(
    var pay_cards: MutableList<String>? = null
) {
    data class RechargeCardListItem(
        var gold: Int = 0,
        var pay_gold: Int = 0
    )
}
