package cc.topop.sellevan.bean.requestbean

data class RaffleJoinRequest(
    var p0: String? = null
)
