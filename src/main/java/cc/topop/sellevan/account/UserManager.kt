package cc.topop.sellevan.account

import android.content.Context
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.SPUtils

/**
 * The user side of the session, as the user-info screens call it; the state itself is held by
 * [UserSession].
 */
object UserManager {

    private const val KEY_NOTIFY_MSG = "user_notify_msg"

    val instance: UserManager
        get() = this

    fun isLogin(): Boolean = UserSession.isLogin()

    fun getToken(): String = UserSession.getToken()

    fun getUser(): User? = UserSession.currentUser()

    fun currentUser(): User? = UserSession.currentUser()

    fun getCurrentUser(): User? = UserSession.currentUser()

    fun getUserId(): Long = UserSession.getUserId()

    fun isBindPhone(): Boolean = UserSession.isBindPhone()

    /** The user info answer of getMyInfo becomes the session user. */
    fun bean2User(user: User?) = UserSession.saveUser(user)

    fun save(user: User?) = UserSession.saveUser(user)

    /** Unread-message counts of the "me" page, kept as JSON. */
    fun saveNotifyMsg(msg: Any?) {
        SPUtils.getInstance().putString(KEY_NOTIFY_MSG, if (msg == null) "" else Constants.GLOBAL_GSON.toJson(msg))
    }

    fun logout(context: Context?) {
        UserSession.logout()
    }
}
