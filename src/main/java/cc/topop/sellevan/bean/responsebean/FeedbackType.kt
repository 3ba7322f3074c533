package cc.topop.sellevan.bean.responsebean

data class FeedbackType(
    var name: String? = null,
    var id: Long = 0L
)
