package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.User

/** The comment a comment answers. */
data class ResponseReply(
    var user: User? = null,
    var content: String? = null
)
