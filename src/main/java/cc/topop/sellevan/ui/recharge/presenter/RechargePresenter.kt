/*
 * Places a deposit or VIP order and drives its payment. placeOrder and placeVipOrder only choose
 * the model request for the pay type. The private pay method runs that request, unwraps the
 * response, and then does one of two things: it hands UnionPay-style orders to the view, or it
 * pays through the pay type's behavior. The view later calls checkOrderStatus with the order
 * number. Results reach the view only while it is attached, and after detachView they are dropped.
 */
package cc.topop.sellevan.ui.recharge.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.recharge.contract.PayView
import cc.topop.sellevan.ui.recharge.model.RechargeModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Places a 欧币 deposit order for the chosen pay type and pays it through that type's SDK; UnionPay
 * style orders are handed to the view, which starts the UnionPay SDK and asks checkOrderStatus later.
 */
class RechargePresenter(view: PayView, model: RechargeModel) : BasePresenter<PayView, RechargeModel>(view, model) {

    /**
     * Any pay type other than Wechat, UnionPay and UnaliPay goes to the Alipay request, and only
     * that request receives the channel.
     */
    fun placeOrder(amount: Long, rechargeType: PayType, channel: String) {
        val m = model ?: return
        when (rechargeType) {
            PayType.Wechat -> pay(m.createWxPayOrder(amount), rechargeType, amount)
            PayType.UnionPay -> pay(m.createUnionPayOrder(amount), rechargeType, amount)
            PayType.UnaliPay -> pay(m.createUnaliPayOrder(amount), rechargeType, amount)
            else -> pay(m.createAlipayOrder(amount, channel), rechargeType, amount)
        }
    }

    /** Places a VIP order for the chosen pay type; a paid one is reported as a VIP purchase. */
    fun placeVipOrder(rechargeType: PayType) {
        val m = model ?: return
        when (rechargeType) {
            // VIP orders pass amount 0, which onPayVipSuccess later receives as the balance.
            PayType.Wechat -> pay(m.createVipWxPayOrder(), rechargeType, 0, true)
            PayType.UnionPay -> pay(m.createVipUnionPayOrder(), rechargeType, 0, true)
            PayType.UnaliPay -> pay(m.createVipUnaliPayOrder(), rechargeType, 0, true)
            else -> pay(m.createVipAlipayOrder(), rechargeType, 0, true)
        }
    }

    /** Asks the server whether the order [orderNo] paid through the UnionPay SDK is paid. */
    fun checkOrderStatus(orderNo: String) {
        val m = model ?: return
        m.queryOrder(orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.onUnionAliPayStatus(it.success(), orderNo) }, { view?.onUnionAliPayStatus(false, orderNo) })
    }

    fun detachView() {
        view = null
    }

    private fun <T : PlaceOrderResponse> pay(order: Observable<BaseBean<T>>, rechargeType: PayType, amount: Long, isVip: Boolean = false) {
        val v = view ?: return
        val ctx = context ?: return
        order.compose(RxHttpReponseCompat.compatResultApplication<T>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressSubcriber<T>(ctx, v) {
                override fun onNext(t: T) {
                    // The first check reads the type from the response, the second the requested
                    // type. So an UnaliPay response or a UnionPay request goes to the view without
                    // being paid here.
                    if (t.rechargeType == PayType.UnaliPay || rechargeType == PayType.UnionPay) {
                        view?.toUnionAliPay(t)
                        return
                    }
                    val payment = t.rechargeType.getPayBehavior(ctx)?.pay(t.ordreInfo)
                    // A missing pay behavior for the response's type, or a null from pay, is shown
                    // as an error with an empty message.
                    if (payment == null) {
                        view?.showPayError(rechargeType, "")
                        return
                    }
                    // A paid VIP order goes to onPayVipSuccess. A paid deposit goes to
                    // onPaySuccess with the amount as both balance and order cents, plus the
                    // response's trade_no. Anything else, including a thrown error, goes to
                    // showPayError.
                    payment.subscribe({ paid ->
                        if (paid && isVip) view?.onPayVipSuccess(rechargeType, amount)
                        else if (paid) view?.onPaySuccess(rechargeType, amount, amount, t.trade_no)
                        else view?.showPayError(rechargeType, "")
                    }, { e -> view?.showPayError(rechargeType, e.message ?: "") })
                }
            })
    }
}
