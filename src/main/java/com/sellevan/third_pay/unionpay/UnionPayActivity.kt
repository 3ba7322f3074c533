/*
 * Hosts a UnionPay checkout screen. onCreate reads the "tn" and "payType" extras and starts one of
 * two flows. With payType "se", it first queries the SE info and then calls startSEPay with the
 * returned seType. Otherwise it calls plain startPay. The SDK answers through onActivityResult,
 * which maps the outcome to a PayResult posted on RxBus and then finishes the activity, so a
 * listener must already be subscribed to the bus. The remaining lifecycle overrides only wrap the
 * superclass calls in QAPM tracing hooks.
 */
package com.sellevan.third_pay.unionpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import com.unionpay.UPPayAssistEx
import com.unionpay.UPQuerySEPayInfoCallback
import java.lang.ref.WeakReference

@QAPMInstrumented
internal class UnionPayActivity : Activity() {
    val logTag = "UnionPayActivity"
    /**
     * Holds this activity weakly. It is set in onCreate, cleared in onDestroy, and supplies the
     * Context passed into the payment SDK calls.
     */
    var contextRef: WeakReference<Context?>? = null

    private fun startUnionPay(context: Context?, tn: String) {
        Log.d(logTag, "支付tn---》$tn")
        // The pay mode comes from UnionPayConfig.payMode(), the same source the SE path uses.
        UPPayAssistEx.startPay(context, null, null, tn, UnionPayConfig.payMode())
    }

    private fun startSeSdkPay(context: Context?, tn: String) {
        // This call is asynchronous: payment only starts inside onResult, once the SE info is
        // known. onError only logs and posts nothing to RxBus.
        UPPayAssistEx.getSEPayInfo(context, object : UPQuerySEPayInfoCallback {
            override fun onResult(seName: String?, seType: String?, cardNumbers: Int, reserved: Bundle?) {
                Log.d(
                    logTag, "seName ->" + seName + ", seType=" + seType + " , cardNumbers-> "
                            + cardNumbers + " ,reserved ->" + reserved
                )
                // The seType from the query selects the SE for this payment. The same tn and pay
                // mode as the plain path are reused.
                UPPayAssistEx.startSEPay(
                    context, null, null, tn, UnionPayConfig.payMode(), seType
                )
            }

            override fun onError(seName: String?, seType: String?, errorCode: String?, errorDesc: String?) {
                Log.d(logTag, "seName->" + seName + " ,seType->" + seType + " ,errorCode->" + errorCode + ", errorDesc->" + errorDesc)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result code, a back press included, posts a cancel PayResult and closes the
        // screen.
        if (RESULT_OK != resultCode) {
            RxBus.instance.post(PayResult(false, UnionPayCode.CANCEL, "支付取消"))
            finish()
            return
        }
        // A RESULT_OK with no Intent finishes without posting any PayResult.
        if (null == data) {
            Log.e(UnionPayUtils.tag, "call back data is null ")
            finish()
            return
        }
        // The SDK outcome arrives as the "pay_result" string extra. The checks below ignore case,
        // so "SUCCESS" and "success" both match.
        val result = data.extras?.getString("pay_result")
        Log.d(UnionPayUtils.tag, "pay_result -> data [$result]")
        when {
            "success".equals(result, ignoreCase = true) -> {
                // result_data is only logged. The posted PayResult carries just the fixed success
                // code and message.
                val msg = data.extras?.getString("result_data")
                Log.d(UnionPayUtils.tag, "pay success -> data [$msg]")
                RxBus.instance.post(PayResult(true, UnionPayCode.SUCCESS, "支付成功"))
            }

            "fail".equals(result, ignoreCase = true) -> {
                Log.d(UnionPayUtils.tag, "pay fail")
                RxBus.instance.post(PayResult(false, UnionPayCode.FAILED, "支付失败"))
            }

            "cancel".equals(result, ignoreCase = true) -> {
                Log.d(UnionPayUtils.tag, "pay cancel")
                RxBus.instance.post(PayResult(false, UnionPayCode.CANCEL, "支付取消"))
            }

            else -> {
                // Any other value, including null from missing extras, is reported as FAILED
                // rather than CANCEL.
                Log.d(UnionPayUtils.tag, "pay unknow")
                RxBus.instance.post(PayResult(false, UnionPayCode.FAILED, "支付失败"))
            }
        }
        // Each branch above posts exactly one PayResult before the screen closes.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends with activityCreateEndIns at the end of
        // the method, so all the setup is measured.
        QAPMTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)

        // Either extra may be missing. With no tn, neither flow starts.
        val tn = intent.getStringExtra("tn")
        val payType = intent.getStringExtra("payType")
        contextRef = WeakReference(this)
        // Only the exact string "se" selects the SE path. Any other value, or a missing payType,
        // uses startPay.
        if ("se" == payType) {
            if (tn != null) {
                startSeSdkPay(contextRef?.get(), tn)
            }
        } else {
            if (tn != null) {
                startUnionPay(contextRef?.get(), tn)
            }
        }
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the weak reference so no later lookup reaches the destroyed activity.
        contextRef = null
    }

    //@formatter:off


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Reports the key press to the tracing hooks before the default handling runs.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The overrides from here on follow one pattern: the begin or state hook runs before the
        // superclass call and the end hook after it.
        QAPMAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
//@formatter:on
}
