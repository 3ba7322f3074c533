package cc.topop.sellevan.bean.responsebean

data class IncomeExpenseDetailResponseBean(
    var logs: MutableList<String>? = null
)
