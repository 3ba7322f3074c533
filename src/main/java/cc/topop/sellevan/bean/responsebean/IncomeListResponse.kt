package cc.topop.sellevan.bean.responsebean

data class IncomeListResponse(
    var commission: Boolean = false,
    var month_commission: String? = null,
    var redeem_commission: String? = null
)
