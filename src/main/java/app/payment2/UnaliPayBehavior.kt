/*
 * Starts a UnionPay payment and bridges its RxJava 2 observable to RxJava 1, returning null when
 * UnionPayUtils returns none. When there is a current activity, it first replaces a shared
 * subscription that shows each UnionPayPayResultCode's error description as a toast.
 */
package app.payment2

import android.annotation.SuppressLint
import android.content.Context
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ToastUtils
import com.sellevan.third_pay.unionpay.RxBus
import com.sellevan.third_pay.unionpay.UnionPayPayResultCode
import com.sellevan.third_pay.unionpay.UnionPayUtils
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.disposables.Disposable
import rx.Observable

internal class UnaliPayBehavior(val context: Context) : PayBehavior {
    /**
     * Kept in the companion, so all instances share one subscription. Disposing it before
     * subscribing again leaves at most one toast listener.
     */
    private companion object {
        var resultDisposable: Disposable? = null
    }
    @SuppressLint("CheckResult")
    override fun pay(orderInfo: String): Observable<Boolean>? {
        // runCatching turns a failure to get the current activity into null, which skips the
        // subscription.
        kotlin.runCatching {
            AppActivityManager.currentActivity()
        }.getOrNull()?.let {
            resultDisposable?.dispose()
            resultDisposable = RxBus.instance.ofType2(UnionPayPayResultCode::class.java).subscribe { bus ->
                ToastUtils.showShortToast(bus.getErrorDesc() ?: "")
            }
        }
        return UnionPayUtils.payObservable(context,orderInfo)?.let { RxJavaInterop.toV1Observable(it) }
    }
}
