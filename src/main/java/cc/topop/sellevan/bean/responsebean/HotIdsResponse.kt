package cc.topop.sellevan.bean.responsebean

data class HotIdsResponse(
    var hots: MutableList<String>? = null
)
