package cc.topop.sellevan.common.utils

import android.content.Context
import cc.topop.sellevan.account.UserSession
import com.sobot.chat.SobotApi
import com.sobot.chat.api.model.Information

/**
 * Customer service (Sobot / 智齿): SDK set-up at start and the chat screen, opened for the
 * logged-in user.
 */
object ZhiChiUtils {

    /** App key of the Sobot account. */
    private const val SOBOT_APP_KEY = "YOUR_SOBOT_APP_KEY"

    @JvmStatic
    fun init(context: Context) {
        SobotApi.initSobotSDK(context.applicationContext, SOBOT_APP_KEY, UserSession.getUserId().toString())
    }

    /**
     * Opens the chat with the user's nickname, phone and avatar; [orderJson] is the order the user
     * asks about, if any.
     */
    @JvmStatic
    fun startChat(context: Context, orderJson: String?) {
        val user = UserSession.currentUser()
        val info = Information().apply {
            app_key = SOBOT_APP_KEY
            partnerid = UserSession.getUserId().toString()
            user_nick = user?.nickname
            user_tels = user?.mobile
            face = user?.image
            orderJson?.let { customInfo = mapOf("order" to it) }
        }
        SobotApi.startSobotChat(context, info)
    }
}
