package cc.topop.sellevan.bean.local

/** Posted when a post is liked or unliked. */
data class LikeEvent(
    var like: Boolean = false,
    var id: String? = null
)
