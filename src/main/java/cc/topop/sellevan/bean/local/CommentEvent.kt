package cc.topop.sellevan.bean.local

/** Posted when a comment is added (+1) to or removed (-1) from a post. */
data class CommentEvent(
    var comment_count: Int = 0,
    var post_id: String? = null,
    var comment: CommentBean? = null
)
