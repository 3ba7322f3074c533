/*
 * Holds a single is_following flag, which is false by default.
 */
package cc.topop.sellevan.bean.responsebean

data class PostUserRelation(
    var is_following: Boolean = false
)
