package cc.topop.sellevan.bean.responsebean

data class SignInDataGetResponse(
    var accumulate_rewards: MutableList<String>? = null,
    var checkins: MutableList<String>? = null,
    var rewards: MutableList<String>? = null
)
