/*
 * Pairs a user with an is_following flag.
 */
package cc.topop.sellevan.bean.responsebean

data class FansUser(
    var user: User? = null,
    var is_following: Boolean = false
)
