package cc.topop.sellevan.account

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import cc.topop.sellevan.bean.responsebean.AppBottomMenuRes
import cc.topop.sellevan.bean.responsebean.LoginResponseBean
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.InitUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TLog
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The logged-in user: the auth token and the user's info, kept in MMKV (through SPUtils) so they
 * survive restarts, and published as LiveData for the screens that show them.
 */
object UserSession {

    private const val KEY_TOKEN = "user_session_token"
    private const val KEY_USER = "user_session_user"

    /** Token states: none saved, or a saved token (which is refreshed at start). */
    private const val TOKEN_STATE_NONE = 0
    private const val TOKEN_STATE_DEFAULT = 1

    private var token: String = ""
    private var user: User? = null

    private val userLiveData = MutableLiveData<User?>()

    /** The bottom menu configuration of the main screen. */
    val appBottomMenuRes = MutableLiveData<AppBottomMenuRes>()

    val instance: UserSession
        get() = this

    val session: UserSession
        get() = this

    val current: User?
        get() = user

    val userInfoLiveData: MutableLiveData<User?>
        get() = userLiveData

    /**
     * Loads the saved token and user; called once MMKV is initialised.
     */
    fun init() {
        token = SPUtils.getInstance().getString(KEY_TOKEN, "")
        val json = SPUtils.getInstance().getString(KEY_USER, "")
        user = if (json.isEmpty()) null else runCatching {
            Constants.GLOBAL_GSON.fromJson(json, User::class.java)
        }.onFailure { TLog.e("UserSession", "saved user unreadable: ${it.message}") }.getOrNull()
        userLiveData.postValue(user)
    }

    fun isLogin(): Boolean = token.isNotEmpty()

    fun isLoggedIn(): Boolean = isLogin()

    fun self(): Boolean = isLogin()

    fun getToken(): String = token

    fun token(): String = token

    fun setToken(newToken: String?) {
        token = newToken ?: ""
        SPUtils.getInstance().putString(KEY_TOKEN, token)
    }

    fun getTokenState(): Int = if (token.isEmpty()) TOKEN_STATE_NONE else TOKEN_STATE_DEFAULT

    fun getDefaultState(): Int = TOKEN_STATE_DEFAULT

    fun currentUser(): User? = user

    fun getUserId(): Long = user?.id?.toLong() ?: 0L

    fun userId(): Long = getUserId()

    fun currentUserId(): Long = getUserId()

    fun userLiveData(): MutableLiveData<User?> = userLiveData

    /** Observes the user with [view]'s screen lifecycle while [view] is attached to a window. */
    fun observeWhileAttached(view: View, observer: Observer<User?>) {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.findViewTreeLifecycleOwner()?.let { userLiveData.observe(it, observer) }
            }

            override fun onViewDetachedFromWindow(v: View) = userLiveData.removeObserver(observer)
        }
        view.addOnAttachStateChangeListener(listener)
        if (view.isAttachedToWindow) listener.onViewAttachedToWindow(view)
    }

    fun getUserLiveData(): MutableLiveData<User?> = userLiveData

    fun getUserInfo(): MutableLiveData<User?> = userLiveData

    fun isBindWx(): Boolean = user?.isBindWeixin == true

    fun isWxBound(): Boolean = isBindWx()

    fun isBindPhone(): Boolean = !user?.mobile.isNullOrEmpty()

    /**
     * A login answer: keeps its token; the user follows with getMyInfo.
     */
    fun saveLoginInfo(loginResponse: LoginResponseBean) {
        setToken(loginResponse.token)
    }

    fun saveUser(newUser: User?) {
        user = newUser
        SPUtils.getInstance().putString(KEY_USER, if (newUser == null) "" else Constants.GLOBAL_GSON.toJson(newUser))
        SPUtils.getInstance().putInt(ChannelUtils.KEY_USER_LEVEL, newUser?.level?.toInt() ?: 0)
        userLiveData.postValue(newUser)
    }

    /** The user of a completed login: the SDKs learn the user and the screens hear LOGIN_STATE_CHANGE. */
    fun saveUserInfo(newUser: User?) {
        saveUser(newUser)
        InitUtils.userLogin()
        LiveEventBus.get<Boolean>("LOGIN_STATE_CHANGE").post(true)
    }

    /**
     * Forgets token and user (logout, or a login that could not be completed).
     */
    fun clearLoginInfo() {
        setToken("")
        saveUser(null)
    }

    fun clearSession() = clearLoginInfo()

    fun logout() {
        clearLoginInfo()
        InitUtils.userLogout()
        LiveEventBus.get<Boolean>("LOGIN_STATE_CHANGE").post(false)
    }
}
