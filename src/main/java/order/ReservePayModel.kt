/*
 * Places a snap-up order for a machine's product by sending the request body to the endpoint
 * chosen from the pay type, and returns the reply as an Observable.
 */
package order

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.DirectBuyCommitOrderRequestBean
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** The snap-up (抢购) orders of a machine's product, each placed at its pay channel's endpoint (wx, alipay, unionpay, unalipay). */
class ReservePayModel : BaseModel() {

    @Suppress("UNCHECKED_CAST")
    fun commitSnapUpOrder(machineId: Long, body: DirectBuyCommitOrderRequestBean, payType: PayType): Observable<BaseBean<PlaceOrderResponse>> =
        Observable.fromCallable {
            // The request runs only when the Observable is subscribed, and it blocks the
            // subscribing thread until the reply arrives; the result is then cast to the declared
            // response type.
            runBlocking {
                // Wechat, UnionPay and UnaliPay have their own endpoints; every other pay type
                // goes to the Alipay one.
                when (payType) {
                    PayType.Wechat -> mApiService.createSnapUpWechatOrder(machineId, body)
                    PayType.UnionPay -> mApiService.createSnapUpUnionPayOrder(machineId, body)
                    PayType.UnaliPay -> mApiService.createSnapUpUnaliPayOrder(machineId, body)
                    else -> mApiService.createSnapUpAlipayOrder(machineId, body)
                }
            } as BaseBean<PlaceOrderResponse>
        }
}
