/*
 * A User together with following and follower counts and a nullable is_following flag.
 */
package cc.topop.sellevan.bean.responsebean

data class PostUser(
    var user: User? = null,
    var following: Int = 0,
    var followers: Int = 0,
    var is_following: Boolean? = null
)
