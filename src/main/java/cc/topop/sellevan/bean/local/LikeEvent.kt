package cc.topop.sellevan.bean.local

data class LikeEvent(
    var p0: Boolean = false,
    var id: String? = null,
    var like: String? = null,
    var post_id: Long = 0L
)
