package cc.topop.sellevan.data.http

import cc.topop.sellevan.account.UserSession

/**
 * Host for the H5 pages served by the API server (notices, help), and the login state the pages
 * depend on.
 */
object ApiHost {
    @JvmStatic
    fun baseUrl(): String = ApiService.config.h5Url()

    @JvmStatic
    fun isLogin(): Boolean = UserSession.isLogin()
}
