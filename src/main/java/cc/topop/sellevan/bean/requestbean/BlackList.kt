/*
 * Holds a nullable, mutable list of blocked users.
 */
package cc.topop.sellevan.bean.requestbean

import cc.topop.sellevan.bean.responsebean.User

data class BlackList(
    var blacks: MutableList<User>? = null
)
