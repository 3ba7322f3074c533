package cc.topop.sellevan.bean.requestbean

data class FeedBackRequest(
    var proof: String? = null,
    var description: String? = null,
    var itemType: Int = 0
)
