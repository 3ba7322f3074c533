package cc.topop.sellevan.bean.responsebean

data class RaffleAssistBoxPrize(
    var prize: ExchangeProductPrize? = null
)
