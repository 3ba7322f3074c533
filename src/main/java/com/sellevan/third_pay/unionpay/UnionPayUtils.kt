/*
 * Starts payments through the UnifyPayPlugin client in three ways. pay sends a request and returns
 * nothing. payObservable wraps the plugin's listener in a Flowable<Boolean>. launchPayObservable
 * opens UnionPayActivity and waits for the PayResult it posts on RxBus. Both Flowables subscribe
 * and emit on the io scheduler, and each emits one value and then completes.
 */
package com.sellevan.third_pay.unionpay

import android.content.Context
import android.content.Intent
import android.util.Log
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable

object UnionPayUtils {
    val tag = "UnionPayUtils"

    /**
     * No listener is set here, so this method reports no outcome to its caller.
     */
    fun pay(context: Context, tn: String) {
        val client = UnifyPayPlugin.getInstance(context)
        val request = UnifyPayRequest()
        // Sets request field payChannel to the fixed value "02" for every payment.
        request.payChannel = "02"
        request.payData = tn // 设置交易流水号
        Log.d(tag, "开始支付")
        client.sendPayRequest(request) // 支付
    }

    fun payObservable(context: Context?, tn: String): Flowable<Boolean>? {
        return Flowable.create<Boolean>({ e ->
            val client = UnifyPayPlugin.getInstance(context)

            val request = UnifyPayRequest()
            request.payChannel = "02"
            request.payData = tn // 设置交易流水号

            Log.d(tag, "开始支付")

            // The listener is registered before sendPayRequest so that it is in place when the
            // result comes back. A code equal to UnionPayConfig.successCode() emits true. Any
            // other code emits false and also posts the matching UnionPayPayResultCode on RxBus,
            // e.g. "1001" posts CodePayCancel.
            client.setListener { resultCode, resultInfo ->
                if (UnionPayConfig.successCode() == resultCode) {
                    Log.d(tag, "支付成功 resultCode->$resultCode,resultInfo ->$resultInfo")
                    e.onNext(true)
                    e.onComplete()
                } else {
                    e.onNext(false)
                    e.onComplete()
                    Log.d(tag, "支付失败 resultCode->$resultCode,resultInfo ->$resultInfo")
                    RxBus.instance.post(UnionPayPayResultCode.fromCode(resultCode))
                }
            }

            client.sendPayRequest(request) // 支付
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    fun launchPayObservable(context: Context?, tn: String): Flowable<Boolean>? {
        return Flowable.create<Boolean>({ e ->
            context?.let {
                val intent = Intent(context, UnionPayActivity::class.java)
                intent.putExtra("tn", tn)
                context.startActivity(intent)
            }
            // Only PayResult objects pass this filter, so the UnionPayPayResultCode values that
            // payObservable posts do not reach this stream.
            val observable = RxBus.instance.ofType2(PayResult::class.java)
            // setDisposable ties the bus subscription to this emitter, so disposing the returned
            // Flowable also unsubscribes from RxBus. The first PayResult emits its isSuccess() and
            // completes the stream, and a bus error is turned into false.
            e.setDisposable(observable.subscribe(
                { payResult ->
                    e.onNext(payResult.isSuccess())
                    e.onComplete()
                },
                {
                    e.onNext(false)
                    e.onComplete()
                }))
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }
}
