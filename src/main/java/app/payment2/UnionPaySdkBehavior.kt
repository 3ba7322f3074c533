/*
 * Launches the UnionPay SDK payment for the order string and bridges the resulting RxJava 2
 * observable to RxJava 1, yielding null when none is returned.
 */
package app.payment2

import android.content.Context
import com.sellevan.third_pay.unionpay.UnionPayUtils
import hu.akarnokd.rxjava.interop.RxJavaInterop
import rx.Observable

/**
 * 银联商务的 SDK 支付
 **/
internal class UnionPaySdkBehavior(val context: Context) : PayBehavior {
    override fun pay(orderInfo: String): Observable<Boolean>? {
        return UnionPayUtils.launchPayObservable(context, orderInfo)?.let { RxJavaInterop.toV1Observable(it) }
    }
}
