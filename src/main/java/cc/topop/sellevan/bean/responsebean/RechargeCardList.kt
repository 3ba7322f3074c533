/*
 * Holds a nullable list of pay cards.
 */
package cc.topop.sellevan.bean.responsebean

data class RechargeCardList(
    var pay_cards: MutableList<RechargeCardListItem>? = null
) {
    /**
     * Each card has an id, gold and pay_gold amounts, and a pre_card string that defaults to
     * empty.
     */
    data class RechargeCardListItem(
        var gold: Int = 0,
        var pay_gold: Int = 0,
        var id: Long = 0L,
        var pre_card: String = ""
    )
}
