/*
 * Receives WeChat SDK callbacks for login authorization and sharing, then closes itself. onCreate
 * builds the IWXAPI and passes the launching intent to handleIntent, which calls back onReq or
 * onResp. onNewIntent does the same for intents delivered to an instance that is already running.
 * onResp hands each response to handleResponse. For a successful login it posts the auth code on
 * the WECHAT_AUTH bus channel, it shows a toast when the user cancels, and in every handled case
 * it finishes. The remaining lifecycle overrides only wrap the superclass calls in QAPM tracing
 * hooks.
 */
package cc.topop.sellevan.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import cc.topop.sellevan.bean.local.WechatAuthEvent
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    /**
     * Stays null until onCreate; the safe calls on it mean nothing is handled before then.
     */
    var wxApi : IWXAPI? = null

    var tag = WXEntryActivity::class.java.name
    // Response types: 1 = login authorization, 2 = share
    val authType : Int = 1
    val shareType : Int = 2

    fun handleResponse(resp : BaseResp){
        when (resp.errCode){
            BaseResp.ErrCode.ERR_OK -> {
                if (resp.type == authType) {
                    // The cast relies on type 1 marking an auth response. WechatAuthEvent is built
                    // with an empty first argument and this code as its second.
                    val code = (resp as SendAuth.Resp).code
                    TLog.e(tag, "code = $code")
                    val authEvent = WechatAuthEvent("", code)
                    // Subscribers to the WECHAT_AUTH key receive the event, and the activity
                    // finishes right after without waiting for them.
                    LiveEventBus.get<WechatAuthEvent>("WECHAT_AUTH").post(authEvent)
                    finish()
                }else if (resp.type == shareType){
                    finish()
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if (shareType == resp.type){
                    ToastUtils.showShortToast("分享失败")
                }else{
                    ToastUtils.showShortToast("登录失败")
                }
                finish()
            }
            // Denied, unsupported and any other error code close the activity without showing a
            // message.
            BaseResp.ErrCode.ERR_AUTH_DENIED,BaseResp.ErrCode.ERR_UNSUPPORT -> finish()
            else -> finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the whole create phase is measured, and
        // activityCreateEndIns ends it once the intent has been handled.
        QAPMTraceEngine.startTracing(WXEntryActivity::class.java.name)
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        val result = wxApi?.handleIntent(intent, this)
        android.util.Log.e(tag,"WXEntryActivity result = $result")
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the redelivered intent before it is handled.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    /**
     * Requests coming from WeChat are not processed; the activity just closes.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        android.util.Log.e(tag,"进入 WXEntryActivity onResp resp = $resp")
        handleResponse(resp)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, WXEntryActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }


    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(WXEntryActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(WXEntryActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }


    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(WXEntryActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(WXEntryActivity::class.java.name)
        super.onStop()
    }
}
