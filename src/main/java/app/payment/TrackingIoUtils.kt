/*
 * Wraps the Reyun Tracking SDK for app-wide use. initBasic pre-initializes it with the key from
 * PayChannel.getAppKey, and init stores the application and channel, starts the SDK and installs
 * the deep link callback. register and login store the user id and report it to the SDK.
 * reportPayment reports amounts in CNY. A deep link reaches the listener only when an installed
 * activity can open it, and an "invoke" event is then recorded.
 */
package app.payment

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.Log
import com.reyun.tracking.sdk.InitParameters
import com.reyun.tracking.sdk.Tracking
import org.json.JSONObject

object TrackingIoUtils {
    val TAG = "TrackingIO"
    var application: Application? = null
    var userId: String? = ""
    var channel: String = ""
    private var eventProps: JSONObject = JSONObject()

    /**
     * Called only after a deep link has passed the activity check.
     */
    private fun setEvent() {
        Tracking.setEvent("invoke")
    }

    /**
     * Any Throwable from the SDK, including linkage errors, yields an empty string.
     */
    fun getDeviceInfoOrEmpty(context: Context): String {
        return try {
            Tracking.getDeviceInfo(context)
        } catch (e: Throwable) {
            ""
        }
    }


    fun init(application: Application, channel: String, lis: TrackingIoUtils.DeepLinkListener) {
        TrackingIoUtils.application = application
        TrackingIoUtils.channel = channel
        // Order matters: config is built and Tracking.initWithConfig started before the deep link callback is
        // registered.
        var config = InitParameters()
        config.appKey = PayChannel.getAppKey()
        config.channelId = channel
        Tracking.initWithConfig(application, config)
        Tracking.setDebugMode(false)
        registerDeepLinkListener(lis)
    }

    /**
     * Passes only the app key; the channel and deep link listener come later through init.
     */
    fun initBasic(appContext: Application) {
        Tracking.preInit(appContext, PayChannel.getAppKey())
    }

    fun register(userId: String?) {
        Log.d(TAG, "注册 " + userId)
        this.userId = userId
        // For userId "42" the SDK receives the account id "uid42".
        Tracking.setRegisterWithAccountID("uid$userId")
    }

    fun getDeviceId(context: Context): String {
        return Tracking.getDeviceId()
    }

    fun getDeviceId2(): String {
        return Tracking.getDeviceId()
    }

    fun getMeid2(context: Context): String {
        val properties = JSONObject()
        properties.put("context", JSONObject())
        return Tracking.getMeid()
    }

    fun getImei22(context: Context?): String {
        // The context only guards against null and is not passed to the SDK.
        context ?: return "unknown"
        return Tracking.getImei2()
    }

    fun login(userId: String?) {
        Log.d(TAG, "登录 " + userId)
        this.userId = userId
        Tracking.setLoginSuccessBusiness("uid$userId")
    }


    fun logout() {
        Log.d(TAG, "退出")
        Tracking.exitSdk()
    }

    fun registerDeepLinkListener(listener: DeepLinkListener?) {
        // The SDK's success flag is ignored; only a non-null URL is acted on.
        Tracking.setDeepLinkListener { isDeepLinkCallBackSuccess, deeplinkUrl ->
            if (deeplinkUrl != null) {
                val uri = Uri.parse(deeplinkUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Clearing component and selector leaves the intent resolved by its action and
                // data URI alone.
                intent.component = null
                intent.selector = null // 确保 Intent 不携带不必要的组件信息
                // 检查是否可以跳转到 intent
                if (canHandleIntent(intent)) {
                    listener?.onReceiveDeepLink(deeplinkUrl)


                    setEvent()
                }
            }
        }
    }

    private fun canHandleIntent(intent: Intent): Boolean {
        // 检查是否存在可以处理该 Intent 的活动
        val packageManager: PackageManager = application?.packageManager as PackageManager
        val resolveInfoList: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
        return resolveInfoList.isNotEmpty()
    }

    fun reportPayment(orderInfo: String, payType: String, amount: Long) {
        try {
            // The amount is divided by 100, so it is taken in cents: 1999 becomes 19.99 in CNY. Any
            // error from the report call is swallowed so payment flow continues.
            Tracking.setPayment(orderInfo, payType, "CNY", amount / 100.00f)
        } catch (e: Throwable) {
            // 吞掉错误
        }
    }

    interface DeepLinkListener {
        fun onReceiveDeepLink(deepLinkUrl: String)
    }
}
