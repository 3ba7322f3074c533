package order

import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.buy.contract.DirectBuyAdapter

/** A DirectBuyPresenter purchase of the machine buy page: [onPaySuccess] once the order is paid. */
interface BuyCallback : DirectBuyAdapter {
    fun onPaySuccess()

    fun getMvpView(): BaseView

    override fun getBaseView(): BaseView? = getMvpView()

    override fun onBuySuccess() = onPaySuccess()

    override fun onError() {}

    override fun onAliPayStarted(tradeNo: String) {}

    override fun onYifanBuySuccess(tradeNo: String) {}
}
