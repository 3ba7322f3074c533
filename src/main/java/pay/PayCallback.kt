package pay

import cc.topop.sellevan.ui.base.view.BaseView

/**
 * Written from its one implementer (PurchaseCallback): the view that hosts the payment and the
 * step run once payment succeeds.
 */
interface PayCallback {

    fun getBaseView(): BaseView?

    fun onPaySuccess()
}
