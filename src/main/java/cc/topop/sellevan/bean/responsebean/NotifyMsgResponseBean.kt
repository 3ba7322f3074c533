package cc.topop.sellevan.bean.responsebean

/** Unread message counts, one entry per message kind. */
data class NotifyMsgResponseBean(
    var counts: List<NotifyCount>? = null
) {
    data class NotifyCount(
        var type: Int = 0,
        var count: Int = 0
    )

    /** The unread count of one kind (0 notices, 1 likes, 2 comments, 3 points); 0 when absent. */
    fun getTargetNofityCount(type: Int): Int = counts?.firstOrNull { it.type == type }?.count ?: 0

    /** All unread messages together (the "mine" tab's red dot). */
    val totalNofityCount: Int get() = counts?.sumOf { it.count } ?: 0

    /** All unread messages except the task kind (3), for the message badge. */
    val exceptTaskCount: Int get() = totalNofityCount - getTargetNofityCount(3)
}
