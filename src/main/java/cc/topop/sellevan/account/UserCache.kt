package cc.topop.sellevan.account

import cc.topop.sellevan.bean.responsebean.User

/**
 * Read access to the cached session user.
 */
object UserCache {
    fun currentUser(): User? = UserSession.currentUser()
}
