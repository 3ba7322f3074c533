/*
 * Handles push notification callbacks. A tapped notification action is routed through RouterUtils
 * using the path of its URI. An opened notification has its extras parsed as JSON into
 * NotifyMsgBean, and that bean's uri is then opened. When AppActivityManager tracks no activity,
 * the splash screen is started in a new task instead, and any parse or launch error is caught and
 * only logged.
 */
package cc.topop.sellevan.ui.receiver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import cc.topop.sellevan.bean.local.NotifyMsgBean
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.splash.SplashActivity
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.google.gson.Gson

/**
 * 极光通知回调接口
 */
class GachaJPushReceiver : JPushMessageReceiver() {
    val TAG: String = GachaJPushReceiver::class.java.name

    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        val actionUri: Uri? = intent?.data
        when {
            // With no data URI, the base receiver's default handling runs. A URI whose path is
            // null matches neither branch, so nothing is opened.
            actionUri == null -> {
                //提供默认跳转
                super.onMultiActionClicked(context, intent)
            }
            actionUri.path != null -> {
                context?.run { RouterUtils.startActivity(this, actionUri.path!!) }
            }
        }
        TLog.d(TAG, "onMultiActionClicked -> intent= ")
    }

    override fun onNotifyMessageOpened(context: Context?, notify: NotificationMessage?) {
        super.onNotifyMessageOpened(context, notify)
        // Gson returns null for null extras, so ?.run is skipped. Malformed JSON throws and ends
        // up in onFailure.
        runCatching {
            Gson().fromJson(notify?.notificationExtras, NotifyMsgBean::class.java)?.run {
                TLog.d(TAG, "DmJPushReceiver onNotifyMessageOpened uri=${this.uri}")
                this.uri?.let { deepLink ->
                    val lastActivity: Activity? = AppActivityManager.getLastActivity()
                    if (null == lastActivity) {
                        //App被关闭的时候，跳转到首页
                        val intent = Intent(context, SplashActivity::class.java)
                        // NEW_TASK is required because the receiver's context is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context?.startActivity(intent)
                    } else {
                        RouterUtils.startActivity(lastActivity, deepLink)
                    }
                }
            }
        }.onFailure {
            TLog.d(TAG, "DmJPushReceiver onNotifyMessageOpened onFailure throwable msg = ${it.message}")
        }
    }
}
