/*
 * Names one user by a nullable user_id.
 */
package cc.topop.sellevan.bean.requestbean

data class BlackRequest(
    var user_id: Long? = null
)
