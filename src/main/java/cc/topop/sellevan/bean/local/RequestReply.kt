package cc.topop.sellevan.bean.local

data class RequestReply(
    var id: String? = null,
    var content: String? = null
)
