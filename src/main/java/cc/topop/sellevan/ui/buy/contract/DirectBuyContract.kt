package cc.topop.sellevan.ui.buy.contract

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.DirectBuyCommitOrderRequestBean
import cc.topop.sellevan.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.sellevan.bean.requestbean.PlayEggRequestBean
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import cc.topop.sellevan.ui.base.view.BaseView
import io.reactivex.Observable

/** The screen a DirectBuyPresenter buys for, told how the purchase went. */
interface DirectBuyAdapter {

    /** The activity or fragment the purchase runs in. */
    fun getBaseView(): BaseView?

    fun onBuySuccess()

    fun onError()

    /** Alipay was opened for the order [tradeNo]; its outcome comes from the trade query. */
    fun onAliPayStarted(tradeNo: String)

    /** A yifan box purchase [tradeNo] was paid. */
    fun onYifanBuySuccess(tradeNo: String)
}

/** Places the channel payment orders of the direct-buy purchases. */
interface DirectBuyModel {

    fun commitPlayEggOrder(buyId: Long, playEgg: PlayEggRequestBean, payType: PayType): Observable<BaseBean<PlaceOrderResponse>>

    fun commitOrder(buyId: Long, payType: PayType): Observable<BaseBean<PlaceOrderResponse>>

    fun commitMachineOrder(id: Long, body: MachineBuyCompleteRequest, payType: PayType): Observable<BaseBean<PlaceOrderResponse>>

    fun commitDirectBuyOrder(buyId: Long, body: DirectBuyCommitOrderRequestBean, payType: PayType): Observable<BaseBean<PlaceOrderResponse>>

    fun commitOpenBoxOrder(boxId: Int, index: Int, payType: PayType, count: Int): Observable<BaseBean<PlaceOrderResponse>>
}
