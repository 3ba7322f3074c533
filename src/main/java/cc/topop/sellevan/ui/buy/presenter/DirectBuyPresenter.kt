/*
 * Drives the payment step of several purchase flows. Each public entry either settles
 * balance-style payments by telling the adapter right away, or asks the model for a server order
 * and hands that order to subscribe. subscribe sends the order stream through the user-agreement
 * check and the result unwrapper. It then opens the Alipay or other payment channel that the
 * response names, and for non-Alipay channels it queries the trade before reporting success. The
 * host activity is resolved once, at construction, from the adapter's view; every network path
 * depends on it, and adapter callbacks are the only output.
 */
package cc.topop.sellevan.ui.buy.presenter

import cc.topop.sellevan.common.utils.payconfig.AliPayHelper

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.BalanceBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.DirectBuyCommitOrderRequestBean
import cc.topop.sellevan.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.sellevan.bean.requestbean.PlayEggRequestBean
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.ui.base.presenter.apiObservable
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import cc.topop.sellevan.common.exception.BaseException
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.check.GachaCheckUtils
import cc.topop.sellevan.data.http.queryTradeAsync
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import cc.topop.sellevan.ui.buy.contract.DirectBuyAdapter
import cc.topop.sellevan.ui.buy.contract.DirectBuyModel

import kotlinx.coroutines.Dispatchers

import io.reactivex.Observable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import cc.topop.sellevan.ui.buy.model.DirectBuyModelImpl

import cc.topop.sellevan.common.utils.payconfig.PayHelper

class DirectBuyPresenter(mDirectBuyAdapter: DirectBuyAdapter, val buyApi: DirectBuyModel? = DirectBuyModelImpl()) {

    /**
     * Receives every outcome callback (success, Alipay start, error); it is readable from outside
     * but only set here.
     */
    var adapter = mDirectBuyAdapter
        private set
    /**
     * Resolved once. A Fragment view gives its host activity cast to BaseActivity, and a
     * BaseActivity view is used as is. A null view, a Fragment without a host, or a host that is
     * not a BaseActivity throws inside runCatching and leaves this null, after which subscribe
     * does nothing.
     */
    private val activity = kotlin.runCatching {
        when (val view = adapter.getBaseView()!!) {
            is Fragment -> {
                view.activity as BaseActivity
            }
            is BaseActivity -> {
                view
            }
            else -> {
                null
            }
        }
    }.getOrNull()


    /**
     * Shared gate for most entries: Balance and Energy count as already paid and report success
     * without any request, a null type does nothing, and any other type runs commitOrder. For
     * example, playEgg with PayType.Energy calls adapter.onBuySuccess and never touches buyApi.
     */
    private fun handlePayType(type: PayType?, commitOrder: () -> Unit) {
        when (type) {
            PayType.Balance, PayType.Energy -> {
                adapter.onBuySuccess()
            }
            null -> {
            }
            else -> {
                commitOrder()
            }
        }
    }

    fun playEgg(buyId: Long, playEgg: PlayEggRequestBean, payType: PayType) {
        handlePayType(payType) {
            // If buyApi is null, subscribe receives null and returns without calling the adapter.
            subscribe(buyApi?.commitPlayEggOrder(buyId, playEgg, payType))
        }
    }


    fun buyByPayType(buyId: Long, payType: PayType) {
        handlePayType(payType) {
            subscribe(buyApi?.commitOrder(buyId, payType))
        }
    }

    /**
     * Pays the flea-market deal [dealId]: the balance goes straight to the adapter (which trades),
     * another channel through the deal's pay order (POST /v1/direct/pay/fleaMarket).
     */
    fun pay(dealId: Long, type: PayType?) {
        handlePayType(type) {
            // Wechat is sent as the literal code shown, and every other type sends its own value
            // field.
            subscribe(apiObservable { orderPayForBradeLia(BradeLiaTradeRequest(dealId, if (type == PayType.Wechat) "wx" else type?.value)) })
        }
    }

    fun buyMachine(id: Long, body: MachineBuyCompleteRequest, type: PayType?) {

        // Unlike handlePayType, only Balance short-circuits here; Energy goes to the server like
        // any other channel.
        when (type) {
            PayType.Balance -> {
                adapter.onBuySuccess()
            }
            null -> {
            }
            else -> {
                subscribe(buyApi?.commitMachineOrder(id, body, type))
            }
        }
    }

    fun commitOrder(buyId: Long, body: DirectBuyCommitOrderRequestBean, type: PayType?) {
        // A null type stops here, and handlePayType would ignore it anyway; the let exists so the
        // model call gets a non-null it.
        type?.let {
            handlePayType(type) {
                subscribe(buyApi?.commitDirectBuyOrder(buyId, body, it))
            }
        }
    }

    fun openBox(boxId: Int, index: Int, type: PayType?, count: Int) {
        handlePayType(type) {
            type?.let {
                // Passing true makes success report through onYifanBuySuccess with the trade
                // number instead of through onBuySuccess.
                subscribe(buyApi?.commitOpenBoxOrder(boxId, index, it, count), true)
            }
        }
    }

    /**
     * A null observable returns at once and a null activity skips the whole body, so in neither
     * case does the adapter hear anything.
     */
    fun <T : PlaceOrderResponse> subscribe(
        observable: Observable<BaseBean<T>>?,
        isYifanBuy: Boolean = false
    ) {
        activity?.let { acti ->
            GachaCheckUtils.checkUserAgreeContract(observable ?: return)
                ?.compose(RxHttpReponseCompat.compatResult(acti))
                ?.subscribe(object : ProgressSubcriber<T>(acti, adapter.getBaseView()!!) {
                    // Items arrive already unwrapped from BaseBean by compatResult, as this
                    // subscriber's T type shows. The two install checks run first, so a missing
                    // wallet app ends the flow with a toast and onError before any pay SDK is
                    // called.
                    override fun onNext(wxPlaceOrderResponseBean: T) {
                        if (wxPlaceOrderResponseBean.rechargeType == PayType.Wechat
                            && !WeChatUtils.isWeChatAppInstalled(mContext)
                        ) {
                            ToastUtils.showCenter(mContext, "请先安装微信！")
                            adapter.onError()
                            return
                        }
                        if (wxPlaceOrderResponseBean.rechargeType == PayType.UnaliPay
                            && !WeChatUtils.checkAliPayInstalled(mContext)
                        ) {
                            ToastUtils.showCenter(mContext, "请先安装支付宝！")
                            adapter.onError()
                            return
                        }
                        // Alipay is launched with the order info, and onAliPayStarted fires
                        // straight after the launch call, so the adapter gets the trade number
                        // without this code waiting for the Alipay result.
                        if (wxPlaceOrderResponseBean.rechargeType == PayType.UnaliPay) {
                            AliPayHelper.pay(acti,
                                wxPlaceOrderResponseBean.ordreInfo)
                            adapter.onAliPayStarted(wxPlaceOrderResponseBean.trade_no)
                        } else {
                            // Every other channel, WeChat included, goes through PayHelper; if it
                            // returns null, nothing is subscribed and the adapter hears nothing
                            // more.
                            PayHelper.pay(acti,
                                wxPlaceOrderResponseBean)
                                ?.subscribe(object : BalanceSubscriber(acti) {
                                    /**
                                     * 支付成功后执行的回调函数
                                     */
                                    override fun onSuccess(balance: BalanceBean) {
                                        // Uses whatever activity is in front at this moment, which
                                        // can differ from acti; if there is none, success is never
                                        // reported. Launching in its lifecycleScope cancels the
                                        // query if that activity is destroyed.
                                        AppActivityManager.getAppManager().currentActivity()
                                            ?.let { currentActivity ->
                                                currentActivity.lifecycleScope.launch {
                                                    // queryTradeAsync is called as flowOf's argument, so
                                                    // the request starts here at once; the map step only
                                                    // awaits its result on IO.
                                                    val tradeFlow = flowOf(queryTradeAsync(this,
                                                        wxPlaceOrderResponseBean.trade_no))
                                                        .map { it.await() }
                                                        .flowOn(Dispatchers.IO)
                                                    currentActivity.lifecycleScope.launch {
                                                        tradeFlow
                                                            .flowOn(Dispatchers.IO)
                                                            .onStart {
                                                                // The later flowOn(Dispatchers.Main) puts these
                                                                // start and completion logs on the main thread,
                                                                // while the await stays on IO.
                                                                TLog.e("OqsApiservice", "请求开始")
                                                            }
                                                            .onCompletion {
                                                                TLog.e("OqsApiservice", "请求结束")
                                                            }
                                                            .flowOn(Dispatchers.Main)
                                                            .catch {
                                                                TLog.e("OqsApiservice",
                                                                    "请求异常+" + it.message)
                                                                // A failed query is only logged, and success is then
                                                                // reported exactly as in collect, so the adapter's
                                                                // success callback runs whether or not the trade
                                                                // query succeeds.
                                                                if (isYifanBuy) {
                                                                    adapter.onYifanBuySuccess(wxPlaceOrderResponseBean.trade_no)
                                                                } else {
                                                                    adapter.onBuySuccess()
                                                                }

                                                            }
                                                            .collect {
                                                                // Collection runs in the activity's lifecycleScope,
                                                                // so adapter callbacks arrive on the main thread.
                                                                if (isYifanBuy) {
                                                                    adapter.onYifanBuySuccess(wxPlaceOrderResponseBean.trade_no)
                                                                } else {
                                                                    adapter.onBuySuccess()
                                                                }

                                                            }
                                                    }

                                                }
                                            }

                                    }

                                    // On payment failure the adapter gets onError at once, before
                                    // the follow-up query below, which runs in GlobalScope and so
                                    // is not bound to any activity.
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        adapter.onError()
                                        // Query the trade once more; the result is ignored
                                        GlobalScope.launch {

                                            flowOf(queryTradeAsync(this,
                                                wxPlaceOrderResponseBean.trade_no))
                                                .map { it.await() }
                                                .flowOn(Dispatchers.IO)
                                                .flowOn(Dispatchers.IO)
                                                .catch {

                                                }
                                                .collect {

                                                }


                                        }


                                    }
                                })
                        }
                    }

                    // Both error hooks first let the base class do its handling, then report
                    // onError so the adapter can leave its pending state.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        adapter.onError()
                    }

                    override fun processException(e: BaseException?) {
                        super.processException(e)
                        adapter.onError()
                    }
                })

        }
    }

}
