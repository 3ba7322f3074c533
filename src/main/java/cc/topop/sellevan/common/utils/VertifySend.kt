/*
 * Sends a phone verification code request and runs a once-per-second countdown, reporting outcomes
 * through two listener interfaces. sendVertifyCode turns a successful request into onAlreadySend
 * and a failure into onErrorSend. startTimer emits remaining seconds on the main thread. isTimer
 * stops a second countdown from starting while one runs. disposable holds the countdown's
 * subscription so that onDestory can cancel it.
 */
package cc.topop.sellevan.common.utils

import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.common.exception.BaseException
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber
import cc.topop.sellevan.data.http.ApiClient
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

/**
 *验证码发送
 * */
class VertifySend(var count: Long) {
    var isTimer: Boolean = false
    var disposable: Disposable? = null
    var mOnSendVertifyListener: OnSendVertifyListener? = null

    /**
     * Installs a listener whose methods do nothing, so callbacks have a target before a caller
     * assigns one; the null check always passes because the field starts null.
     */
    init {
        if (mOnSendVertifyListener == null) {
            mOnSendVertifyListener = object : OnSendVertifyListener {
                override fun onAlreadySend() {

                }

                override fun onErrorVeritify() {
                }

                override fun onErrorSend(msg: String) {
                }

                override fun onSuccessVeritify() {

                }
            }
        }
    }

    fun onDestory() {
        disposable?.dispose()
    }

    /**
     * 发送验证码
     * */
    fun sendVertifyCode(activity: BaseActivity, number: String) {
        ApiClient.getService().sendVerifyCode(BindPhoneNumRequestBean(number, null, null))
            ?.compose(RxHttpReponseCompat.compatResultWithNoData(activity))
            ?.subscribe(object : ErrorHandlerSubscriber<Any?>(activity) {
                override fun onNext(t: Any?) {
                    // Only reached on success; failures go to processException, which reports
                    // them through onErrorSend.
                    mOnSendVertifyListener?.onAlreadySend()
                }

                override fun processException(e: BaseException?) {
                    // An exception without a message is reported as an empty string.
                    mOnSendVertifyListener?.onErrorSend(e?.displayMessage ?: "")
                }
            })
    }


    interface OnSendVertifyListener {
        fun onErrorVeritify()
        fun onSuccessVeritify()
        fun onErrorSend(msg: String)
        fun onAlreadySend()
    }

    /**
     * 倒计时器
     * */
    fun startTimer(timerListener: OnTimerListener) {
        var timer: Observable<Long>? = null
        // A call while a countdown is running is ignored and gets no onStartTimer.
        if (!isTimer) {
            isTimer = true
            timerListener.onStartTimer()
            // interval emits 0, 1, 2 and so on, starting at once; take(count + 1) with the map
            // count - t counts down to 0, e.g. count 3 gives 3, 2, 1, 0 over about three seconds,
            // then completes.
            timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(object : Function<Long, Long> {
                    override fun apply(t: Long): Long {
                        return count - t
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
            timer!!.subscribe(object : io.reactivex.Observer<Long> {
                override fun onComplete() {
                    // Clearing the guard lets a later startTimer begin a new countdown.
                    isTimer = false
                    disposable?.dispose()
                    timerListener.onEndTimer()
                }

                override fun onSubscribe(d: Disposable) {
                    // Disposes any earlier subscription before storing this one, so disposable
                    // refers only to the current countdown.
                    if (disposable != null) {
                        disposable?.dispose()
                    }
                    disposable = d
                }

                override fun onNext(t: Long) {
                    timerListener.onTimer(t)
                }

                override fun onError(e: Throwable) {
                    // An error also clears the guard, so the countdown can be restarted.
                    isTimer = false
                    disposable?.dispose()
                    timerListener.onErrorTimer(e.localizedMessage)
                    e.printStackTrace()
                }


            })
        }
    }

    interface OnTimerListener {
        fun onTimer(time: Long)
        fun onEndTimer()
        fun onErrorTimer(msg: String)
        fun onStartTimer()
    }
}
