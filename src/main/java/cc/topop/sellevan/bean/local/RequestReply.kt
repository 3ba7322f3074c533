package cc.topop.sellevan.bean.local

/** The comment being answered: its id, text and author. */
data class RequestReply(
    var id: String? = null,
    var content: String? = null,
    var user: Long? = null
)
