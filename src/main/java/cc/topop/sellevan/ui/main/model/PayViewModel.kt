/*
 * Runs the payment flows for a screen: each public method picks a server endpoint by PayType, and
 * results reach the UI through the MutableLiveData fields. Paid types follow one path:
 * requestNetAny creates an order, parseYiFanOrderResponse checks it and starts payment from the
 * current activity, and on success a callback gets the trade number and sends a confirming request
 * such as getYiFanBoughtEcho or completeOrder. Types without a branch, such as Balance, skip
 * external payment and call a direct endpoint. Failures mostly end in buyFaileRes through
 * yifanOrderFailCall, or in a toast when the order response itself reports an error.
 */
package cc.topop.sellevan.ui.main.model

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.DirectBuyCommitOrderRequestBean
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.bean.requestbean.GoBuyRequestBean
import cc.topop.sellevan.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.sellevan.bean.requestbean.PlaceOrderRequestBean
import cc.topop.sellevan.bean.requestbean.PlayEggRequestBean
import cc.topop.sellevan.bean.requestbean.SettlementRequest
import cc.topop.sellevan.bean.responsebean.InDistinctResponse
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.bean.responsebean.SettlementResponse
import cc.topop.sellevan.bean.responsebean.TipsConfigsResponse
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sellevan.third_pay.unionpay.UnionPayUtils
import kotlinx.coroutines.launch

/**
 * Keeps no order state between calls; each result travels only through the LiveData fields below
 * and the callbacks built for each call.
 */
class PayViewModel(activity: NewBaseVMActivity<*, *>) : NewBaseViewModel() {

    val settlementRes = MutableLiveData<SettlementResponse>()
    val tipConfigRes = MutableLiveData<TipsConfigsResponse>()
    /**
     * Shared result for toBuyYiFan, toBuyGacha, toBuyShop and toBuyFlea. It is filled either by a
     * direct endpoint or by the bought-echo lookup that runs after an external payment succeeds.
     */
    val yifanBuyRes = MutableLiveData<PlayEggResponseBean>()
    /**
     * Carries failure text. It is posted from yifanOrderFailCall, from a failed pay behaviour (the
     * exception message or a fixed fallback) and from h5Pay when the rechargeType has no branch.
     */
    val buyFaileRes = MutableLiveData<String>()
    /**
     * Signals success for recharge, supplement and h5 payments. toRecharge and unAliPayTask post
     * an empty BaseBeanNoData, while toSupplement, unPayTask and unaliPayTask pass on the object
     * the server returns.
     */
    val rechargeSuccessRes = MutableLiveData<BaseBeanNoData>()

    /**
     * Passed as errorCallBack to most requests here. It is not passed to the echo lookups in
     * toBuyGacha, the completeOrder calls in toSupplement or the confirmations in h5Pay. Being
     * public, it can also be called from outside the class.
     */
    val yifanOrderFailCall: (String) -> Unit = {
        buyFaileRes.postValue(it)
    }

    /**
     * Runs with the trade number once an external payment succeeds. It looks up the bought echo
     * for that trade and posts it to yifanBuyRes, sending failures to buyFaileRes. toBuyYiFan and
     * toBuyShop pass it to parseYiFanOrderResponse.
     */
    private val yifanSuccessCall: (String) -> Unit = {
        requestNet(false, {
            mApiService.getYiFanBoughtEcho(it)
        }, yifanBuyRes, errorCallBack = yifanOrderFailCall)
    }
    /**
     * Makes the same echo lookup as yifanSuccessCall, but requestNet gets no errorCallBack.
     */
    private val gachaSuccessCall: (String) -> Unit = {
        requestNet(false, {
            mApiService.getYiFanBoughtEcho(it)
        }, yifanBuyRes)
    }

    fun getAppTipsConfigs() {
        // The cacheKey is handed to requestNet together with the LiveData; requestNet decides how
        // it is used.
        requestNet(false, {
            mApiService.getTipsConfigs()
        }, tipConfigRes, cacheKey = "cache_app_tips_config")
    }

    fun queryBuySettlement(iPriceType: Long, request: SettlementRequest) {
        // iPriceType is forwarded unchanged alongside the request, and the settlement lands in
        // settlementRes.
        requestNet(true, {
            mApiService.settleCart(iPriceType, request)
        }, settlementRes)
    }

    fun toRecharge(amount: Long, payType: PayType) {
        // Each external type creates a deposit order and pays it. On success it confirms through
        // getYiFanBoughtEcho and then posts an empty BaseBeanNoData to rechargeSuccessRes. Any
        // other PayType, such as Balance, does nothing at all.
        when (payType) {
            PayType.Alibaba, PayType.Alibaba_hb -> {
                // Built inside the branch so that the success handler posts to rechargeSuccessRes
                // rather than yifanBuyRes.
                val call: (String) -> Unit = { id ->
                    requestNet(true, {
                        mApiService.getYiFanBoughtEcho(id)
                    }, successCallBack = { rechargeSuccessRes.postValue(BaseBeanNoData()) }, errorCallBack = yifanOrderFailCall)
                }
                // requestNetAny hands the raw BaseBean to successCallBack instead of a LiveData,
                // and parseYiFanOrderResponse then checks its success and limit notice itself.
                requestNetAny(true, {
                    // amount is narrowed with toInt(), which wraps a Long above Int.MAX_VALUE; for
                    // example, 2147483648 becomes -2147483648.
                    val requestBean = PlaceOrderRequestBean(amount.toInt(), payType.value)
                    mApiService.createDepositAlipayOrderV2(requestBean)
                }, successCallBack = {
                    parseYiFanOrderResponse(it, call)
                }, errorCallBack = yifanOrderFailCall)
            }
            // Same flow as the Alipay branch, with the deposit order created through the WeChat
            // endpoint.
            PayType.Wechat -> {
                val call: (String) -> Unit = { id ->
                    requestNet(true, {
                        mApiService.getYiFanBoughtEcho(id)
                    }, successCallBack = { rechargeSuccessRes.postValue(BaseBeanNoData()) }, errorCallBack = yifanOrderFailCall)
                }
                requestNetAny(true, {
                    val requestBean = PlaceOrderRequestBean(amount.toInt(), payType.value)
                    mApiService.createDepositWechatOrder(requestBean)
                }, successCallBack = {
                    parseYiFanOrderResponse(it, call)
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.UnionPay -> {
                val call: (String) -> Unit = { id ->
                    requestNet(true, {
                        mApiService.getYiFanBoughtEcho(id)
                    }, successCallBack = { rechargeSuccessRes.postValue(BaseBeanNoData()) }, errorCallBack = yifanOrderFailCall)
                }
                requestNetAny(true, {
                    val requestBean = PlaceOrderRequestBean(amount.toInt(), payType.value)
                    mApiService.createDepositUnionPayOrder(requestBean)
                }, successCallBack = {
                    parseYiFanOrderResponse(it, call)
                }, errorCallBack = yifanOrderFailCall)
            }
            // In parseYiFanOrderResponse, an order whose returned rechargeType is UnaliPay is paid
            // through toUnionAliPay rather than getPayBehavior.
            PayType.UnaliPay -> {
                val call: (String) -> Unit = { id ->
                    requestNet(true, {
                        mApiService.getYiFanBoughtEcho(id)
                    }, successCallBack = { rechargeSuccessRes.postValue(BaseBeanNoData()) }, errorCallBack = yifanOrderFailCall)
                }
                requestNetAny(true, {
                    val requestBean = PlaceOrderRequestBean(amount.toInt(), payType.value)
                    mApiService.createDepositUnaliPayOrder(requestBean)
                }, successCallBack = {
                    parseYiFanOrderResponse(it, call)
                }, errorCallBack = yifanOrderFailCall)
            }
            else -> Unit
        }
    }

    /**
     * 下单购买
     * couponId=-1 不用优惠券
     */
    fun toBuyYiFan(machineId: Long, count: Int, couponId: Long = -1, payType: PayType) {
        // Alibaba_hb has its own order endpoint here. Every external branch confirms through
        // yifanSuccessCall, and any type without a branch, such as Balance, buys directly through
        // buyYiFan with no payment step.
        when (payType) {
            PayType.Alibaba -> {
                requestNetAny(false, {
                    mApiService.createYiFanAlipayOrder(machineId, GoBuyRequestBean(count, couponId))
                }, successCallBack = {
                    parseYiFanOrderResponse(it, yifanSuccessCall)
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.Wechat -> {
                requestNetAny(false, {
                    mApiService.payYiFanApp(machineId, GoBuyRequestBean(count, couponId))
                }, successCallBack = {
                    parseYiFanOrderResponse(it, yifanSuccessCall)
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.Alibaba_hb -> {
                requestNetAny(false, {
                    mApiService.createYiFanAlipayHbOrder(machineId, GoBuyRequestBean(count, couponId))
                }, successCallBack = {
                    parseYiFanOrderResponse(it, yifanSuccessCall)
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.UnionPay -> {
                requestNetAny(false, {
                    mApiService.createYiFanUnionPayOrder(machineId, GoBuyRequestBean(count, couponId))
                }, successCallBack = {
                    parseYiFanOrderResponse(it, yifanSuccessCall)
                }, errorCallBack = yifanOrderFailCall)
            }
            else -> {
                // The direct purchase result goes straight to yifanBuyRes, with no trade-number
                // lookup.
                requestNet(false, {
                    mApiService.buyYiFan(machineId, GoBuyRequestBean(count, couponId))
                }, yifanBuyRes, errorCallBack = yifanOrderFailCall)
            }
        }
    }

    /**
     * 去扭蛋
     */
    fun toBuyGacha(machineId: Long, count: Int, couponId: Long?, payType: PayType) {
        // Alibaba_hb and UnaliPay have no branch here, so they fall into the direct
        // buyMachineOrder path.
        when (payType) {
            PayType.Alibaba -> {
                // The echo lookup after payment passes no errorCallBack, whereas a failed order
                // creation still reports to buyFaileRes.
                val call: (String) -> Unit = { id ->
                    requestNet(false, {
                        mApiService.getYiFanBoughtEcho(id)
                    }, yifanBuyRes)
                }
                requestNetAny(false, {
                    mApiService.createMachineAlipayOrder(machineId, PlayEggRequestBean(count, couponId = couponId))
                }, successCallBack = {
                    parseYiFanOrderResponse(it, call)
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.Wechat -> {
                val call: (String) -> Unit = { id ->
                    requestNet(false, {
                        mApiService.getYiFanBoughtEcho(id)
                    }, yifanBuyRes)
                }
                requestNetAny(false, {
                    mApiService.createMachineWechatOrder(machineId, PlayEggRequestBean(count, couponId = couponId))
                }, successCallBack = {
                    parseYiFanOrderResponse(it, call)
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.UnionPay -> {
                val call: (String) -> Unit = { id ->
                    requestNet(false, {
                        mApiService.getYiFanBoughtEcho(id)
                    }, yifanBuyRes)
                }
                requestNetAny(false, {
                    mApiService.createMachineUnionPayOrder(machineId, PlayEggRequestBean(count, couponId = couponId))
                }, successCallBack = {
                    parseYiFanOrderResponse(it, call)
                }, errorCallBack = yifanOrderFailCall)
            }
            else -> {
                requestNet(false, {
                    mApiService.buyMachineOrder(machineId, PlayEggRequestBean(count, couponId = couponId))
                }, yifanBuyRes, errorCallBack = yifanOrderFailCall)
            }
        }
    }

    /**
     * 下单参与商城
     */
    fun toBuyShop(shopId: Long, productId: Int, productNum: Int, optionsId: Long?, payType: PayType) {
        // UnaliPay has a branch here, while Alibaba_hb falls to the direct buyShopItem path.
        when (payType) {
            PayType.Alibaba -> {
                requestNetAny(true, {
                    // productId is widened to Long, and optionsId is narrowed to Int with null
                    // kept as null. An optionsId above Int.MAX_VALUE wraps when narrowed.
                    mApiService.createShopAlipayOrder(shopId, DirectBuyCommitOrderRequestBean(productNum, productId.toLong(), optionsId?.toInt()))
                }, successCallBack = {
                    parseYiFanOrderResponse(it, yifanSuccessCall)
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.Wechat -> {
                requestNetAny(true, {
                    mApiService.createShopWechatOrder(shopId, DirectBuyCommitOrderRequestBean(productNum, productId.toLong(), optionsId?.toInt()))
                }, successCallBack = {
                    parseYiFanOrderResponse(it, yifanSuccessCall)
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.UnionPay -> {
                requestNetAny(true, {
                    mApiService.createShopUnionPayOrder(shopId, DirectBuyCommitOrderRequestBean(productNum, productId.toLong(), optionsId?.toInt()))
                }, successCallBack = {
                    parseYiFanOrderResponse(it, yifanSuccessCall)
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.UnaliPay -> {
                requestNetAny(true, {
                    mApiService.createShopUnaliPayOrder(shopId, DirectBuyCommitOrderRequestBean(productNum, productId.toLong(), optionsId?.toInt()))
                }, successCallBack = {
                    parseYiFanOrderResponse(it, yifanSuccessCall)
                }, errorCallBack = yifanOrderFailCall)
            }
            else -> {
                requestNet(true, {
                    mApiService.buyShopItem(shopId, DirectBuyCommitOrderRequestBean(productNum, productId.toLong(), optionsId?.toInt()))
                }, yifanBuyRes, errorCallBack = yifanOrderFailCall)
            }
        }
    }

    /**
     * 下单补差价
     */
    fun toSupplement(cabinetId: Long, payType: PayType, request: MachineBuyCompleteRequest) {
        // Each external type first pays the difference. Once the payment succeeds, it calls
        // completeOrder with the same cabinetId and request. The else path calls completeOrder
        // directly, and every path sends the completion result to rechargeSuccessRes.
        when (payType) {
            PayType.Alibaba, PayType.Alibaba_hb -> {
                requestNetAny(true, {
                    mApiService.payPlaceOrderAliPay(cabinetId, request)
                }, successCallBack = {
                    parseYiFanOrderResponse(it, {
                        requestNet(true, {
                            mApiService.completeOrder(cabinetId, request)
                        }, rechargeSuccessRes)
                    })
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.Wechat -> {
                requestNetAny(true, {
                    mApiService.payPlaceOrderWX(cabinetId, request)
                }, successCallBack = {
                    parseYiFanOrderResponse(it, {
                        requestNet(true, {
                            mApiService.completeOrder(cabinetId, request)
                        }, rechargeSuccessRes)
                    })
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.UnionPay -> {
                requestNetAny(true, {
                    mApiService.payPlaceOrderUnionPay(cabinetId, request)
                }, successCallBack = {
                    parseYiFanOrderResponse(it, {
                        requestNet(true, {
                            mApiService.completeOrder(cabinetId, request)
                        }, rechargeSuccessRes)
                    })
                }, errorCallBack = yifanOrderFailCall)
            }
            PayType.UnaliPay -> {
                requestNetAny(true, {
                    mApiService.payPlaceOrderUnaliPay(cabinetId, request)
                }, successCallBack = {
                    parseYiFanOrderResponse(it, {
                        requestNet(true, {
                            mApiService.completeOrder(cabinetId, request)
                        }, rechargeSuccessRes)
                    })
                }, errorCallBack = yifanOrderFailCall)
            }
            else -> {
                requestNet(true, {
                    mApiService.completeOrder(cabinetId, request)
                }, rechargeSuccessRes)
            }
        }
    }

    fun toBuyFlea(dealId: Long, type: PayType) {
        // Wechat is sent to the server as "wx", and every other type as its own value.
        val request = BradeLiaTradeRequest(dealId, if (type.value == PayType.Wechat.value) "wx" else type.value)
        if (type == PayType.Balance) {  //购买二手是商城余额，直接调用用这个接口
            requestNet(true, {
                mApiService.bradeLiaTrade(request)
            }, yifanBuyRes, errorCallBack = yifanOrderFailCall)
        } else {   //二手是支付宝、微信支付，拿到订单去调用相应的支付
            // Any type other than Balance creates an order through orderPayForBradeLia. It is then
            // paid by the behaviour of the rechargeType that the server returns.
            requestNetAny(true, {
                mApiService.orderPayForBradeLia(request)
            }, successCallBack = {
                parseYiFanOrderResponse(it, {
                    // Here, it is the trade number from the payment callback; the lookup matches
                    // yifanSuccessCall.
                    requestNet(true, {
                        mApiService.getYiFanBoughtEcho(it)
                    }, yifanBuyRes, errorCallBack = yifanOrderFailCall)
                })
            }, errorCallBack = yifanOrderFailCall)
        }

    }

    /**
     * Wraps an order already made by an h5 page in a BaseBean built with 1 as its first argument,
     * so it goes through parseYiFanOrderResponse like a server response. The cast there to
     * PlaceOrderResponse succeeds only if info is one.
     */
    fun h5Pay(info: InDistinctResponse) {
        when (info.rechargeType) {
            // Alipay is confirmed through getYiFanBoughtEcho, and UnionPay and UnaliPay through
            // queryPayResult. Each confirmation ends in rechargeSuccessRes, and none of these
            // requests passes an errorCallBack.
            PayType.Alibaba, PayType.Alibaba_hb ->
                parseYiFanOrderResponse(BaseBean(1, data = info), responseCall = {
                    requestNet(true, {
                        mApiService.getYiFanBoughtEcho(it)
                    }, successCallBack = {
                        unAliPayTask(it)
                    })
                })
            PayType.UnionPay ->
                parseYiFanOrderResponse(BaseBean(1, data = info), responseCall = {
                    requestNet(true, {
                        mApiService.queryPayResult(it)
                    }, successCallBack = {
                        unPayTask(it)
                    })
                })
            PayType.UnaliPay -> {
                parseYiFanOrderResponse(BaseBean(1, data = info), responseCall = {
                    requestNet(true, {
                        mApiService.queryPayResult(it)
                    }, successCallBack = {
                        unaliPayTask(it)
                    })
                })
            }
            else -> buyFaileRes.postValue("支付失败请稍后重试")
        }
    }

    /**
     * Shared payment starter for every external flow. A failed response is only toasted, so
     * neither buyFaileRes nor responseCall sees it. Non-null data must be a PlaceOrderResponse, or
     * the cast throws ClassCastException.
     */
    private fun parseYiFanOrderResponse(orderResponse: BaseBean<*>, responseCall: (String) -> Unit) {
        if (orderResponse.success()) {
            // isNotice() is true when the response carries no limit notice (current_limit null),
            // so payment is started then, or when the stored "isContinue" preference is false;
            // otherwise the notice is posted instead and no payment begins.
            if (orderResponse.isNotice() || !SPUtils.getInstance().getBoolean("isContinue", true)) {
                // Null data means nothing is paid and no callback runs.
                orderResponse.data?.let { data ->
                    val response = data as PlaceOrderResponse
                    // 用当前页面调起支付
                    val activity: AppCompatActivity = AppActivityManager.currentActivity() ?: return
                    if (response.rechargeType == PayType.UnaliPay) {
                        toUnionAliPay(activity, response, responseCall)
                    } else {
                        // If getPayBehavior returns null, the ?. chain skips both pay and
                        // subscribe, and neither callback runs. Otherwise, success calls
                        // responseCall with trade_no, and an error posts its message or the fixed
                        // fallback.
                        response.rechargeType.getPayBehavior(activity)?.pay(response.ordreInfo)?.subscribe({
                            responseCall(response.trade_no)
                        }, { buyFaileRes.postValue(it.message ?: "支付失败请稍后重试") })
                    }
                }
            } else {
                // The notice is broadcast under the APP_NOTICE key to any observer. The successful
                // order is not paid on this branch.
                LiveEventBus.get<Any>("APP_NOTICE").post(orderResponse.notice)
            }
        } else {
            // No LiveData or callback is posted on this branch.
            ToastUtils.showShortToast(orderResponse.getError())
        }
    }

    /** A paid trade echo of an h5 Alipay payment goes to the pay success result. */
    private fun unAliPayTask(res: PlayEggResponseBean?) {
        // The echo body in res is not read; an empty BaseBeanNoData is posted instead.
        rechargeSuccessRes.postValue(BaseBeanNoData())
    }

    /** A paid status of an h5 UnionPay payment goes to the pay success result. */
    private fun unPayTask(res: BaseBeanNoData?) {
        // The status object from queryPayResult is posted unchanged.
        rechargeSuccessRes.postValue(res)
    }

    /** A paid status of an h5 支付宝(银联) payment goes to the pay success result. */
    private fun unaliPayTask(res: BaseBeanNoData?) {
        rechargeSuccessRes.postValue(res)
    }

    /**
     * The result task is launched in the activity's lifecycleScope before UnionPayUtils.pay is
     * called, and it is cancelled when that activity is destroyed. It receives responseCall and
     * this view model, so the trade-number callback runs from there instead of from a pay
     * behaviour subscription.
     */
    private fun toUnionAliPay(activity: AppCompatActivity, orderResponse: PlaceOrderResponse, responseCall: (String) -> Unit) {
        // 在页面协程中处理支付结果，同时调起云闪付支付
        activity.lifecycleScope.launch {
            unionAliPayTask(activity, this@PayViewModel, orderResponse, responseCall)
        }
        UnionPayUtils.pay(activity, orderResponse.ordreInfo)
    }

}
