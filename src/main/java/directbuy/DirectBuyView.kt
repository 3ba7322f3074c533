package directbuy

import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.buy.contract.DirectBuyAdapter

/** A DirectBuyPresenter purchase of the reserve pay page: [onConfirmPay] once the order is paid. */
interface DirectBuyView : DirectBuyAdapter {
    fun onConfirmPay()

    fun getHostView(): BaseView?

    override fun getBaseView(): BaseView? = getHostView()

    override fun onBuySuccess() = onConfirmPay()

    override fun onError() {}

    override fun onAliPayStarted(tradeNo: String) {}

    override fun onYifanBuySuccess(tradeNo: String) {}
}
