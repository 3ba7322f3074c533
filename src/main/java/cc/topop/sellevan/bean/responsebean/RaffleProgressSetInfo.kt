package cc.topop.sellevan.bean.responsebean

data class RaffleProgressSetInfo(
    var joinPeople: String? = null,
    var maxPeople: String? = null,
    var leftPeopleStr: String? = null
)
