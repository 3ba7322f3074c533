package cc.topop.sellevan.bean.responsebean

data class ExchangeRuleProgress(
    var finished: Boolean = false,
    var rule_id: Long = 0L
)
