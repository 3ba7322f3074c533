package cc.topop.sellevan.ui.buy.presenter

import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.DirectBuyCommitOrderRequestBean
import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyView
import cc.topop.sellevan.ui.machinebuy.model.MachineBuyModel
import cc.topop.sellevan.ui.machinebuy.presenter.MachineBuyPresenterImpl
import order.BuyCallback
import order.ReservePayModel
import order.SnapPresenter

/**
 * Snap-up (抢购) orders of a machine's product. The balance buys the draws at once; another pay
 * channel first pays a snap-up order, then the draws are bought as on the machine page, which
 * tells [view] the result.
 */
class ReservePayPresenter(private val view: MachineBuyView, private val model: ReservePayModel) : SnapPresenter {

    override fun commitSnapUpOrder(machineId: Long, body: DirectBuyCommitOrderRequestBean, payType: PayType?) {
        val buy = object : BuyCallback {
            override fun onPaySuccess() {
                MachineBuyPresenterImpl(view, MachineBuyModel()).buyProduct(machineId, body.count, body.product_id, body.coupon_id)
            }

            override fun getMvpView(): BaseView = view
        }
        when (payType) {
            null -> {
            }
            PayType.Balance, PayType.Energy -> buy.onPaySuccess()
            else -> DirectBuyPresenter(buy).subscribe(model.commitSnapUpOrder(machineId, body, payType))
        }
    }

    fun commitSnapupOrder(machineId: Long, body: DirectBuyCommitOrderRequestBean, payType: PayType?) =
        commitSnapUpOrder(machineId, body, payType)
}
