package cc.topop.sellevan.bean.requestbean

import cc.topop.sellevan.bean.responsebean.User

data class AddCommentRequestBean(
    var msg: String? = null,
    var replay: String? = null,
    var content: String? = null,
    var id: Long = 0L,
    var user: User? = null
)
