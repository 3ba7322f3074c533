package cc.topop.sellevan.bean.requestbean

import cc.topop.sellevan.bean.local.RequestReply

data class AddCommentRequestBean(
    var content: String? = null,
    var reply_to: RequestReply? = null
) {
    fun setReplay(reply: RequestReply?) {
        reply_to = reply
    }
}
