package cc.topop.sellevan.bean.responsebean

data class MeShareYesterdayResponse(
    var total_commission: String? = null
)
