package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.base.BaseBeanNoData

data class CommentEvent(
    var p0: Int = 0,
    var id: String? = null,
    var data: BaseBeanNoData? = null,
    var like: String? = null,
    var post_id: Long = 0L,
    var comment_count: Int = 0
)
