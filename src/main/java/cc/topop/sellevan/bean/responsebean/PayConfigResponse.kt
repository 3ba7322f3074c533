package cc.topop.sellevan.bean.responsebean

data class PayConfigResponse(
    var banner: Banner? = null,
    var customize_rule: CustomizeRule? = null,
    var deposits: MutableList<Deposit>? = null,
    var image: String? = null,
    var card_size: Int = 0
) {
    /** The bounds of a custom recharge amount, in cents. */
    data class CustomizeRule(
        var gte: Long = 0L,
        var lte: Long = 0L
    )
}
