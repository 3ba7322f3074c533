package cc.topop.sellevan.bean.requestbean

data class BradeLiaTradeRequest(
    var dealId: Long = 0L,
    var value: String? = null,
    var deal_id: Long = 0L
)
