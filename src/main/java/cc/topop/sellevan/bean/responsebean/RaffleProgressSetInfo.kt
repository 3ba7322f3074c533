package cc.topop.sellevan.bean.responsebean

/** What a raffle progress bar shows: progress out of max, with a text under it. */
data class RaffleProgressSetInfo(
    var progress: Int = 0,
    var max: Int = 0,
    var description: String? = null
)
