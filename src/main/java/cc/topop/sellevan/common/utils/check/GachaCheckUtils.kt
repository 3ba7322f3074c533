/*
 * Gates user actions behind app-level preconditions: login, a bound WeChat account, first-use
 * flags and agreement to the privacy contract. The state is shared through UserSession and SPUtils
 * booleans, and agreePrivacy writes the same "privacy_show" flag that checkUserAgreeContract
 * reads, so agreement lasts across calls. Checks that need a screen take it from
 * AppActivityManager and return quietly when there is none.
 */
package cc.topop.sellevan.common.utils.check

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Observable
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.lifecycleObserver.BindWxObserver
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.thirdlogin.ThirdLoginUtils
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.PrivacyContractTipsDialog
import cc.topop.sellevan.account.UserSession

object GachaCheckUtils {

    fun agreePrivacy() {
        SPUtils.getInstance().putBoolean("privacy_show", true)
    }


    /**
     * Not logged in opens the login guide and fires no callback. An account already bound gets the
     * success callback at once with an empty string. An unbound account gets a bind prompt on the
     * current screen.
     */
    fun checkBindWechat(
            bindWxSuccessListener: ((String) -> Unit)? = null,
            failed: ((String) -> Unit)? = null,
            tipMessage : String = "为了避免重复创建账号，请您绑定微信账号"
    ) {
        try {
            if (!UserSession.isLogin()) {
                //跳至登录页
                DIntent.showGuideLoginActivity(AppActivityManager.currentActivity())
                return
            }
            //登录的情况下
            if (UserSession.isBindWx()) {
                //绑定的情况下
                bindWxSuccessListener?.invoke("")
            } else {
                //未绑定的情况下
                val activity = AppActivityManager.currentActivity() ?: return
                val pop = TipsPop(activity, "绑定微信", tipMessage, confirmText = "绑定", confirmLis = {
                    BindWxObserver(activity) { bindWxSuccessListener?.invoke("") }
                    ThirdLoginUtils.wechatAuth()
                })
                pop.showOqsPop()
            }

        } catch (e: Exception) {
            // Any exception is printed and swallowed, so no callback fires.
            e.printStackTrace()
        }
    }


    /**
     * Runs [action] for a logged-in user; sends anyone else to the login guide.
     */
    fun checkLogin(context: Context?, action: () -> Unit) {
        if (UserSession.isLogin()) action() else DIntent.showGuideLoginActivity(context)
    }

    /**
     * Runs [action] (a first-use guide) only the first time [key] is asked for.
     */
    fun checkGuideFirstShow(context: Context?, key: String, action: () -> Unit) {
        if (SPUtils.getInstance().getBoolean(key, false)) return
        // The flag is written before action runs, so a guide whose action throws is still not
        // shown again.
        SPUtils.getInstance().putBoolean(key, true)
        action()
    }

    /**
     * Sends [request] once the user has agreed to the contract (privacy dialog on the current
     * screen the first time); nothing is sent while the dialog is refused.
     */
    fun <T : Any> checkUserAgreeContract(request: Observable<T>): Observable<T> {
        // Already agreed: the original request is returned and subscribed to unchanged.
        if (SPUtils.getInstance().getBoolean("privacy_show", false)) return request
        // With no current screen the request goes through without asking.
        val activity = AppActivityManager.currentActivity() ?: return request
        // Emits only from the dialog's agree action, and flatMap then subscribes to the request.
        // While the user does not agree, the stream neither emits nor completes. Each subscription
        // shows the dialog again until the flag is stored.
        return Observable.create<Boolean> { emitter ->
            showPrivacyContractDialog(activity) {
                agreePrivacy()
                emitter.onNext(true)
                emitter.onComplete()
            }
        }.flatMap { request }
    }

    fun showPrivacyContractDialog(
            activity: AppCompatActivity, action: () -> Unit
    ) {
        val dialog = PrivacyContractTipsDialog(activity)
        dialog.show(action)
    }

}
