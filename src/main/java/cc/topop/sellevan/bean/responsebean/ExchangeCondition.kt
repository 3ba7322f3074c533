package cc.topop.sellevan.bean.responsebean

data class ExchangeCondition(
    var must_vip: String? = null,
    var vip_unlock: Boolean = false
)
