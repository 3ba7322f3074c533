/*
 * The pay call checks the channel and finds the host activity. It then places the order on an io
 * thread and, back on the main thread, passes the order info to the channel's pay behavior. The
 * Boolean that behavior returns picks onSuccess or onFailure. Every outcome reaches the callback,
 * which owns the loading state.
 */
package cc.topop.sellevan.ui.buy.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import cc.topop.sellevan.data.http.ApiClient
import cc.topop.sellevan.ui.buy.callback.MachineBuyCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

/**
 * Pays the rest of a preordered machine buy in the chosen channel. The balance needs no channel
 * payment (the completion request takes it), so it succeeds at once; any other channel places a
 * preorder payment order and hands it to that channel's pay behavior.
 */
class MachineBuyPayHelper(private val callback: MachineBuyCallback) {

    fun pay(id: Long, request: MachineBuyCompleteRequest, payType: PayType?) {
        // A null channel returns without calling the callback at all.
        if (payType == null) return
        if (payType == PayType.Balance) {
            callback.onSuccess()
            return
        }
        val holder = callback.getActivityHolder()
        // A fragment holder gives its host activity; a detached fragment yields null and ends in
        // onError.
        val activity = (holder as? Activity) ?: (holder as? Fragment)?.activity
        if (activity == null) {
            callback.onError()
            return
        }
        // The default onError and onFailure dismiss this loading; onSuccess must dismiss it
        // itself.
        callback.onLoading("支付中")
        // runBlocking makes the suspend request synchronous on the io thread; an exception thrown
        // in it reaches the error consumer.
        Observable.fromCallable { runBlocking { placeOrder(id, request, payType) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                val order = bean.data
                if (!bean.success() || order == null) {
                    callback.onFailure(bean.getError())
                    return@subscribe
                }
                // When the channel has no pay behavior, payment is null.
                val payment = order.rechargeType.getPayBehavior(activity)?.pay(order.ordreInfo)
                if (payment == null) {
                    callback.onFailure("支付未能发起")
                } else {
                    payment.subscribe({ paid ->
                        if (paid) callback.onSuccess() else callback.onFailure("支付未完成")
                    }, { callback.onError() })
                }
            }, { callback.onError() })
    }

    private suspend fun placeOrder(id: Long, request: MachineBuyCompleteRequest, payType: PayType): BaseBean<out PlaceOrderResponse> {
        val api = ApiClient.getHttpServiceInstance()
        // Balance never gets here, because pay returns early for it; Energy and any other type
        // fall to the Alipay endpoint.
        return when (payType) {
            PayType.Wechat -> api.payPlaceOrderWX(id, request)
            PayType.UnaliPay -> api.payPlaceOrderUnaliPay(id, request)
            PayType.UnionPay -> api.payPlaceOrderUnionPay(id, request)
            else -> api.payPlaceOrderAliPay(id, request)
        }
    }
}
