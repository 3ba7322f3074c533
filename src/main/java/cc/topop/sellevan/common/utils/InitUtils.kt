/*
 * Starts the app's libraries and SDKs in two stages. initBaseLib does the early setup: logging,
 * per-process WebView data, RxJava error routing, MMKV, a stored device UUID, the WX API, the
 * database, the user session and the preInit analytics step. init, guarded by isInit under a lock,
 * starts the remaining SDKs once. userLogin and userLogout bind and unbind the current user id in
 * analytics and push, and appExit reports shutdown to analytics and tracking.
 */
package cc.topop.sellevan.common.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.common.ext.gachaRuncatching
import cc.topop.sellevan.common.ext.uploadError
import cc.topop.sellevan.data.db.DataBaseUtils

import cn.jpush.android.api.JPushInterface

import com.sobot.chat.SobotApi
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tencent.qapmsdk.QAPM
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import app.payment.TrackingIoUtils

import httpdns.HttpDnsConfig
import httpdns.HttpDnsManager

import cc.topop.sellevan.account.UserSession

import kotlin.random.Random

import io.reactivex.plugins.RxJavaPlugins

import java.util.UUID

object InitUtils {
    private const val UMengAppKey = "YOUR_UMENG_APP_KEY"// 友盟统计
    private var isInit: Boolean = false //是否已经初始化了
    const val WX_APP_ID = "YOUR_WX_APP_ID" // 微信相关配置
    /**
     * Null until initBaseLib stores the instance registered by registerToWX.
     */
    var wxAPI: IWXAPI? = null
    fun initBaseLib(applicationContext: Application) {
        TLog.initLog(applicationContext)
        // Runs before anything else here may create a WebView, since Android rejects a data
        // directory suffix once WebView is in use.
        initPieWebView()
        // Errors RxJava cannot deliver to any subscriber go to uploadError instead of the default,
        // which hands them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler {
            uploadError(it)
        }
        MMKV.initialize(applicationContext)
        inituuid()
        wxAPI = registerToWX(applicationContext)
        DataBaseUtils.init(applicationContext)
        UserSession.init()
        //友盟预初始化
        preInit(applicationContext)
    }

    private fun initPieWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = android.app.Application.getProcessName()
            val packageName = "cc.topop.sellevan"
            // getProcessName exists only from API 28; there only secondary processes get a suffix,
            // their own process name, so they don't share the main process's WebView directory.
            if (packageName != processName) {
                gachaRuncatching {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }
    }

    private fun inituuid() {
        val uuid = SPUtils.getInstance().getString("UUID-Device", "")
        // isBlank counts an empty or whitespace-only value as missing, so an id is generated once
        // and reused on later launches.
        if (uuid.isBlank()) {
            SPUtils.getInstance().putString("UUID-Device", UUID.randomUUID().toString())
        }
    }

    // 微信
    private fun registerToWX(applicationContext: Context): IWXAPI {
        val iwxapi = WXAPIFactory.createWXAPI(applicationContext, WX_APP_ID, false)
        iwxapi.registerApp(WX_APP_ID)
        return iwxapi
    }

    /**
     * 应用退出
     */
    fun appExit() {
        MobclickAgent.onKillProcess(OQiApplication.getInstance());
        TrackingIoUtils.logout()
    }

    /**
     * 同意了隐私协议之后调用的
     */
    @Synchronized
    fun init(appContext: Application) {
        // A repeated call skips the SDK setup, but UserSession.init below still runs on every
        // call.
        if (isInit) {
            TLog.d("PrivacyContract", "同意了协议 ：has init =$isInit")
        } else {
            initZhiChi(appContext)
            initJPush(appContext)
            initUMeng(appContext)
            initReYun(appContext)
            initDns(appContext)
            initJianKong(appContext)
            // isInit flips only after all six setups return; if one throws, it stays false and the
            // next call reruns every step, including those that already ran.
            isInit = true
            TLog.d("PrivacyContract", "同意了协议 ：init  isInit =$isInit")
        }
        UserSession.init()

    }

    /**
     * 用户登陆之后调用
     */
    fun userLogin() {
        val uuid = UserSession.getUserId()
        val uuidStr = uuid.toString()
        MobclickAgent.onProfileSignIn(uuidStr)
        // The alias is the user id string; the sequence number is random in 0 to Int.MAX_VALUE -
        // 1.
        JPushInterface.setAlias(OQiApplication.getInstance(), Random.nextInt(Int.MAX_VALUE), uuidStr)
    }

    /**
     * 注销用户之后调用
     */
    fun userLogout() {
        MobclickAgent.onProfileSignOff();
        JPushInterface.deleteAlias(OQiApplication.getInstance(), Random.nextInt(Int.MAX_VALUE))
        SobotApi.exitSobotChat(OQiApplication.getInstance());
    }

    private fun initReYun(appContext: Application) {
        // Deep links reported by TrackingIoUtils are opened through RouterUtils with the
        // application context.
        TrackingIoUtils.init(appContext, ChannelUtils.getChannel(), object : TrackingIoUtils.DeepLinkListener{
            override fun onReceiveDeepLink(link: String) {
                RouterUtils.startActivity(appContext, link)
            }

        })
    }

    private fun initUMeng(context: Application) {
        val channel = ChannelUtils.getChannel()
        UMConfigure.init(
            context,
            UMengAppKey,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        UMConfigure.setLogEnabled(false)
        // Reports consent as granted; this runs only from init.
        UMConfigure.submitPolicyGrantResult(context, true)

        UMConfigure.setProcessEvent(false)
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

    }

    private fun initJPush(context: Application) {
        JPushInterface.init(context)
        JPushInterface.setDebugMode(false)
    }

    private fun initZhiChi(context: Application) {
        ZhiChiUtils.init(context)
    }

    private fun initDns(appContext: Application) {
        val build = HttpDnsConfig.Builder()
            .setAppKey("YOUR_HTTPDNS_APP_KEY")
            .setAccountId("YOUR_HTTPDNS_ACCOUNT_ID")
            .setSecret("YOUR_HTTPDNS_SECRET")
            .setAppId("YOUR_HTTPDNS_APP_ID")
            .setRetryCount(2).setTimeout(1000).enableCache().build()
        HttpDnsManager.getInstance().init(appContext, build);
    }

    //检测SDK
    private fun initJianKong(appContext: Application) {
        // QAPM 属性编号
        QAPM.setProperty(108, DeviceIdUtils.getOaid())
        QAPM.setProperty(304, DeviceUtils.getDeviceModel())
        QAPM.setProperty(109, appContext)
        QAPM.setProperty(101, "YOUR_QAPM_APP_KEY")
        QAPM.setProperty(103, "2.12.2")
        QAPM.setProperty(104, "YOUR_QAPM_SECRET")
        // Read once here; userLogin and userLogout do not update this property.
        QAPM.setProperty(102, UserSession.getUserId().toString())
        QAPM.setProperty(105, QAPM.LevelWarn) //修改日志输出等级
        QAPM.setProperty(106, "https://app.rumt-zh.com")
        // beginScene runs after every property is set; the four modes are OR-ed into one bit mask
        // so a single scene covers them all.
        QAPM.beginScene("SCENE_ALL", QAPM.ModeStable or QAPM.ModeWebView or QAPM.ModeJsError or QAPM.ModeHTTPInWeb)
    }

    /**
     * 友盟预初始化
     */
    fun preInit(appContext: Application) {
        // Uses the same app key and channel that initUMeng later passes to UMConfigure.init.
        UMConfigure.preInit(appContext, UMengAppKey, ChannelUtils.getChannel())
        //ReYun预初始化
        TrackingIoUtils.initBasic(appContext)
    }
}
