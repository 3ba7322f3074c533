/*
 * Pairs a user id with whether that user is now followed.
 */
package cc.topop.sellevan.bean.local

data class FollowEvent(
    var userId: Long? = null,
    var isFollow: Boolean = false
)
