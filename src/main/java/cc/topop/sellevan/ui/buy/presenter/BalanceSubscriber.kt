package cc.topop.sellevan.ui.buy.presenter

import android.content.Context
import cc.topop.sellevan.bean.local.BalanceBean
import cc.topop.sellevan.common.rx.subscriber.ErrorHandlerSubscriber

/** Receives the wallet balance after a paid order; errors go through the app's error handling. */
abstract class BalanceSubscriber(context: Context) : ErrorHandlerSubscriber<BalanceBean>(context) {

    /** The order was paid; [balance] is the wallet after it. */
    abstract fun onSuccess(balance: BalanceBean)

    override fun onNext(t: BalanceBean) {
        onSuccess(t)
    }
}
