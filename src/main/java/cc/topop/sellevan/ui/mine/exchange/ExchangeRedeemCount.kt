package cc.topop.sellevan.ui.mine.exchange

/** How many pieces of an exchange prize the user has already redeemed. */
data class ExchangeRedeemCount(
    var count: Int = 0
)
