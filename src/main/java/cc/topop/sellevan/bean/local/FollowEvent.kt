package cc.topop.sellevan.bean.local

data class FollowEvent(
    var userId: Long = 0L,
    var p1: Boolean = false
)
