package cc.topop.sellevan.bean.responsebean

data class ExchangeCondition(
    var must_vip: Boolean = false,
    var vip_unlock: Boolean = false
)
