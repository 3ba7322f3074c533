package cc.topop.sellevan.bean.responsebean

data class BradeliaConfigRes(
    var is_supperuser: Boolean = false,
    var is_blacklist: Boolean = false,
    var is_whitelist: Boolean = false,
    var price_limit: List<BradeliaPriceLimit> = listOf(),
    var total_cost: Int = 0
)

/** A purchase limit band: users of level start_level..end_level may buy up to per_limit a piece and total_limit in all (fen). */
data class BradeliaPriceLimit(
    var start_level: Int = 0,
    var end_level: Int = 0,
    var per_limit: Long = 0,
    var total_limit: Long = 0
)
