/*
 * Holds the pay-card consume records in a list that starts empty.
 */
package cc.topop.sellevan.bean.responsebean

data class RechargeCardDetailList(
    var pay_card_consumes: MutableList<RechargeCardDetailListItem> = mutableListOf()
) {
    /**
     * One record: its pay_gold and gold amounts, a title and a create_at time.
     */
    data class RechargeCardDetailListItem(
        var pay_gold: Int = 0,
        var gold: Int = 0,
        var title: String? = null,
        var create_at: Long = 0L
    )
}
