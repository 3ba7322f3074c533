package cc.topop.sellevan.ui.mine.exchange.view

/** One node of the ExchangeProgressBar: reached once the user's experience is at least [experience]; [label] is drawn under it. */
data class ExchangeNodeData(
    var experience: Int = 0,
    var label: String = ""
)
