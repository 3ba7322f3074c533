package cc.topop.sellevan.bean.responsebean

data class ExchangeRuleProgress(
    var rule_id: Long = 0L
)
