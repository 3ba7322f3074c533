/*
 * Connects payment results back to the store fragment. When payment succeeds, or a buy is reported
 * as successful, it submits its stored trade request through the fragment's buy presenter. Errors
 * and the other payment events do nothing.
 */
package cc.topop.sellevan.ui.bradelia.view.fragment

import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.buy.contract.DirectBuyAdapter
import pay.PayCallback

class PurchaseCallback(
    private val fragment: UserToysStoreFragment,
    private val request: BradeLiaTradeRequest
) : PayCallback, DirectBuyAdapter {

    override fun getBaseView(): BaseView? = fragment

    override fun onPaySuccess() {
        fragment.mBuyPresenter.tradeBradeLia(request)
    }

    /** DirectBuyPresenter reports a paid deal (or the balance chosen) here. */
    override fun onBuySuccess() = onPaySuccess()

    override fun onError() {}

    override fun onAliPayStarted(tradeNo: String) {}

    override fun onYifanBuySuccess(tradeNo: String) {}
}
