package cc.topop.sellevan.bean.responsebean

data class GetFishPointDetailResponseBean(
    var log: String? = null,
    var logs: MutableList<String>? = null
)
