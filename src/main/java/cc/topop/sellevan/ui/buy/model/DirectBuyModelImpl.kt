/*
 * Each commit method picks the endpoint for its pay type and hands the suspend call to order.
 * order turns that call into a cold Observable: nothing is sent until someone subscribes. The
 * request runs on the subscribing thread, since no scheduler is set here. Every pay type other
 * than Wechat, UnionPay and UnaliPay, Balance included, goes to the Alipay endpoint.
 */
package cc.topop.sellevan.ui.buy.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.DirectBuyCommitOrderRequestBean
import cc.topop.sellevan.bean.requestbean.GoBuyRequestBean
import cc.topop.sellevan.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.sellevan.bean.requestbean.PlayEggRequestBean
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import cc.topop.sellevan.ui.base.model.BaseModel
import cc.topop.sellevan.ui.buy.contract.DirectBuyModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** Each order goes to the endpoint of its pay channel (wx, alipay, unionpay, unalipay). */
class DirectBuyModelImpl : BaseModel(), DirectBuyModel {

    /**
     * runBlocking blocks the subscriber's thread until the response arrives, and an exception from
     * the call goes to onError. The unchecked cast lets endpoints typed with a PlaceOrderResponse
     * subtype share one return type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun order(call: suspend () -> BaseBean<out PlaceOrderResponse>): Observable<BaseBean<PlaceOrderResponse>> =
        Observable.fromCallable { runBlocking { call() } as BaseBean<PlaceOrderResponse> }

    /**
     * Buys machine draws: the draw request goes to the machine order endpoint of the chosen
     * channel.
     */
    override fun commitPlayEggOrder(buyId: Long, playEgg: PlayEggRequestBean, payType: PayType) = order {
        when (payType) {
            PayType.Wechat -> mApiService.createMachineWechatOrder(buyId, playEgg)
            PayType.UnionPay -> mApiService.createMachineUnionPayOrder(buyId, playEgg)
            PayType.UnaliPay -> mApiService.createMachineUnaliPayOrder(buyId, playEgg)
            else -> mApiService.createMachineAlipayOrder(buyId, playEgg)
        }
    }

    /**
     * Pays the existing order buyId; no body is sent.
     */
    override fun commitOrder(buyId: Long, payType: PayType) = order {
        when (payType) {
            PayType.Wechat -> mApiService.payOrderWechat(buyId)
            PayType.UnionPay -> mApiService.payOrderUnionPay(buyId)
            PayType.UnaliPay -> mApiService.payOrderUnaliPay(buyId)
            else -> mApiService.payOrderAlipay(buyId)
        }
    }

    /**
     * Uses the same endpoints that MachineBuyPayHelper.placeOrder calls for the rest of a machine
     * buy.
     */
    override fun commitMachineOrder(id: Long, body: MachineBuyCompleteRequest, payType: PayType) = order {
        when (payType) {
            PayType.Wechat -> mApiService.payPlaceOrderWX(id, body)
            PayType.UnionPay -> mApiService.payPlaceOrderUnionPay(id, body)
            PayType.UnaliPay -> mApiService.payPlaceOrderUnaliPay(id, body)
            else -> mApiService.payPlaceOrderAliPay(id, body)
        }
    }

    /**
     * Shop orders carry the commit body of the direct buy.
     */
    override fun commitDirectBuyOrder(buyId: Long, body: DirectBuyCommitOrderRequestBean, payType: PayType) = order {
        when (payType) {
            PayType.Wechat -> mApiService.createShopWechatOrder(buyId, body)
            PayType.UnionPay -> mApiService.createShopUnionPayOrder(buyId, body)
            PayType.UnaliPay -> mApiService.createShopUnaliPayOrder(buyId, body)
            else -> mApiService.createShopAlipayOrder(buyId, body)
        }
    }

    override fun commitOpenBoxOrder(boxId: Int, index: Int, payType: PayType, count: Int) = order {
        // The count is the only body field, and the body is built again on each subscription.
        val body = GoBuyRequestBean(count)
        when (payType) {
            PayType.Wechat -> mApiService.createOpenBoxWechatOrder(boxId, index, body)
            PayType.UnionPay -> mApiService.createOpenBoxUnionPayOrder(boxId, index, body)
            PayType.UnaliPay -> mApiService.createOpenBoxUnaliPayOrder(boxId, index, body)
            else -> mApiService.createOpenBoxAlipayOrder(boxId, index, body)
        }
    }
}
