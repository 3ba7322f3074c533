package app.payment2

import android.app.Activity
import com.alipay.sdk.app.PayTask
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Runs an Alipay payment for a signed order string and emits whether Alipay reported it paid
 * (resultStatus "9000"); every other status, a cancel included, emits false.
 */
class AlipayClient(private val activity: Activity) {

    fun pay(orderInfo: String): Observable<Boolean>? {
        return Observable.fromCallable { isPaid(PayTask(activity).payV2(orderInfo, true)) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The mobile-web order goes through the same PayTask, without its loading dialog.
     */
    fun payH5(orderInfo: String): Observable<Boolean>? {
        return Observable.fromCallable { isPaid(PayTask(activity).payV2(orderInfo, false)) }
            .subscribeOn(Schedulers.io())
    }

    private fun isPaid(result: Map<String, String>?): Boolean = result?.get("resultStatus") == "9000"
}
