package cc.topop.sellevan.common.utils.payconfig

import androidx.appcompat.app.AppCompatActivity
import cc.topop.sellevan.bean.local.BalanceBean
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import io.reactivex.Observable

/**
 * Starts the channel payment of a placed order. Emits the wallet balance once the channel reports
 * the order paid and fails when it was not; null when the channel can't be started.
 */
object PayHelper {

    fun pay(activity: AppCompatActivity, order: PlaceOrderResponse): Observable<BalanceBean>? {
        val payment = order.rechargeType.getPayBehavior(activity)?.pay(order.ordreInfo) ?: return null
        return Observable.create { emitter ->
            payment.subscribe({ paid ->
                if (paid) {
                    var balance = BalanceBean()
                    BalanceLoader.loadBalance(activity) { balance = it; it }
                    emitter.onNext(balance)
                    emitter.onComplete()
                } else {
                    emitter.onError(IllegalStateException("支付未完成"))
                }
            }, { emitter.onError(it) })
        }
    }
}
