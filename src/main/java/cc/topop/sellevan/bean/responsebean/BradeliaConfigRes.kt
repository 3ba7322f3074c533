package cc.topop.sellevan.bean.responsebean

data class BradeliaConfigRes(
    var is_supperuser: Boolean = false,
    var is_blacklist: Boolean = false,
    var is_whitelist: Boolean = false,
    var price_limit: Int = 0,
    var total_cost: Int = 0
)
