package cc.topop.sellevan.bean.requestbean

import cc.topop.sellevan.bean.local.RequestReply

/** A new comment on a post; replay names the comment it answers, null for a top-level one. */
data class AddCommentRequestBean(
    var content: String? = null,
    var replay: RequestReply? = null
)
