package order

import cc.topop.sellevan.ui.base.view.BaseView
import directbuy.DirectBuyView

/** A DirectBuyPresenter purchase of the machine buy page: [onPaySuccess] once the order is paid. */
interface BuyCallback : DirectBuyView {
    fun onPaySuccess()

    fun getMvpView(): BaseView

    override fun getHostView(): BaseView? = getMvpView()

    override fun onConfirmPay() = onPaySuccess()
}
