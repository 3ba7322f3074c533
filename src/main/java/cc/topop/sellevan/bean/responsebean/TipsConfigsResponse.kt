package cc.topop.sellevan.bean.responsebean

/** The tip texts the server configures for the pay, recharge, redeem and publish screens. */
data class TipsConfigsResponse(
    var tips: TipsConfig? = null,
    var circleText: String? = null,
    var gachaBuyTip: String? = null,
    var yiFanBuyTip: String? = null,
    var shopBuyTip: String? = null,
    var shopBuyReserveTip: String? = null,
    var rechargeTip: String? = null,
    var redeemTip: String? = null
) {
    companion object {
        /** Used until the configured tips have been fetched: no texts at all. */
        val notNetDefaultData: TipsConfig
            get() = TipsConfig()
    }
}
