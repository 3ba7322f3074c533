package cc.topop.sellevan.bean.responsebean

/** What a raffle progress bar is computed from; times are Unix seconds. */
interface RaffleProgressInfo {
    val raffleType: RaffleType?
    val maxPeople: Int
    val joinPeople: Int
    val createAt: Long
    val startTime: Long
}
