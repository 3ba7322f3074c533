package cc.topop.sellevan.bean.responsebean

data class RaffleProgressInfo(
    var createAt: Int = 0,
    var joinPeople: String? = null,
    var maxPeople: String? = null,
    var raffleType: Int = 0,
    var startTime: Int = 0
)
