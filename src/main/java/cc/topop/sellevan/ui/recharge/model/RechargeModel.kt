/*
 * Builds payment-order calls for several pay channels on mApiService and loads pay-page config
 * through a cache keyed by user. Order create and fetch calls are wrapped by
 * GachaCheckUtils.checkUserAgreeContract before being returned, while queryOrder and getNoobConfig
 * are not. Pay config goes through CacheManager with a loader that calls the API, and each cached
 * entry is rebuilt into a typed BaseBean.
 */
package cc.topop.sellevan.ui.recharge.model

import cc.topop.sellevan.account.UserManager
import cc.topop.sellevan.common.utils.cache.CacheConfig
import cc.topop.sellevan.common.utils.cache.CacheEntry
import cc.topop.sellevan.common.utils.cache.CacheLoader
import cc.topop.sellevan.common.utils.cache.CacheManager
import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.PlaceOrderRequestBean
import cc.topop.sellevan.bean.responsebean.AlipayOrderResponse
import cc.topop.sellevan.bean.responsebean.NoobConfig
import cc.topop.sellevan.bean.responsebean.PayConfigResponse
import cc.topop.sellevan.bean.responsebean.UPPayOrderResponse
import cc.topop.sellevan.bean.responsebean.UnaliPayOrderResponse
import cc.topop.sellevan.bean.responsebean.WXPlaceOrderResponseBean
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.check.GachaCheckUtils
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import io.reactivex.ObservableSource

/*=======================================================
 *文件名：        RechargeModel
 *========================================================*/
class RechargeModel : BaseModel() {

    /**
     * price.toInt() keeps only the low 32 bits of the Long, so the price must fit in Int. The
     * channel string is passed through as given, unlike the fixed-channel methods below.
     */
    fun createAlipayOrder(price: Long, channel: String): Observable<BaseBean<AlipayOrderResponse>> {
        val observer =
            mApiService.createAlipayOrder(
                PlaceOrderRequestBean(price.toInt(), channel)
            )
        return GachaCheckUtils.checkUserAgreeContract(observer)
    }

    /**
     * VIP orders send no price or channel and get the same contract-agreement wrapping.
     */
    fun createVipAlipayOrder(): Observable<BaseBean<AlipayOrderResponse>> =
        GachaCheckUtils.checkUserAgreeContract(mApiService.createVipAlipayOrder())

    fun createVipWxPayOrder(): Observable<BaseBean<WXPlaceOrderResponseBean>> =
        GachaCheckUtils.checkUserAgreeContract(mApiService.createVipWxPayOrder())

    fun createVipUnionPayOrder(): Observable<BaseBean<UPPayOrderResponse>> =
        GachaCheckUtils.checkUserAgreeContract(mApiService.createVipUnionPayOrder())

    fun createVipUnaliPayOrder(): Observable<BaseBean<UnaliPayOrderResponse>> =
        GachaCheckUtils.checkUserAgreeContract(mApiService.createVipUnaliPayOrder())

    fun fetchAlipayOrder(): Observable<BaseBean<AlipayOrderResponse>> {
        return GachaCheckUtils.checkUserAgreeContract(mApiService.fetchAlipayOrder())
    }

    /**
     * queryOrder returns the API call directly, without the contract check that the create and
     * fetch calls get.
     */
    fun queryOrder(orderNo:String): Observable<BaseBeanNoData> = mApiService.queryOrder(orderNo)

    fun getPageConfigInfo(): Observable<BaseBean<PayConfigResponse>>? {
        val cacheConfig = CacheConfig
        val keyBody = cacheConfig.generateKey() //缓存Key
        // The loader ignores its key argument. runBlocking inside fromCallable holds the
        // subscribing thread until getPayConfig returns.
        val loader = object : CacheLoader<BaseBean<PayConfigResponse>> {
            override fun get(key: String): Observable<BaseBean<PayConfigResponse>> {
                return Observable.fromCallable { runBlocking { mApiService.getPayConfig() } }
            }
        }


        // With no logged-in user, toString on the nullable id gives "null", so all such sessions
        // share one cache key.
        val key = cacheConfig.combineKey(arrayOf(UserManager.getUser()?.id.toString(), keyBody))
        val loadFromDisk = false
        val useExpiredDataIfLoaderNotAvailable = true

        // Returns null when getInstance() returns null. Otherwise each cached entry is mapped to a
        // newly built BaseBean.
        return CacheManager.getInstance()?.load(key, (loadFromDisk), (useExpiredDataIfLoaderNotAvailable), loader)?.flatMap(BaseModel.LambdaFunction<CacheEntry, ObservableSource<out BaseBean<PayConfigResponse>>>() {
            val gson = Constants.GLOBAL_GSON
            // Parsing with the raw BaseBean class leaves data as a generic Gson tree, so the next
            // line writes it back to JSON and parses it again as PayConfigResponse.
            val cachedBean = gson.fromJson(it.getContent(),BaseBean::class.java)

            val data = gson.fromJson<PayConfigResponse>(gson.toJson(cachedBean.data),PayConfigResponse::class.java)
            // code and message are copied so the returned envelope matches the cached one, with
            // only data retyped.
            val returnBean = BaseBean<PayConfigResponse>()
            returnBean.code = cachedBean.code
            returnBean.message = cachedBean.message
            returnBean.data = data
            TLog.d(TAG,"gson=${it.getContent()}")
            Observable.just(returnBean)
        })
    }

    /**
     * Noob config skips both the cache and the contract check, and it blocks the subscribing
     * thread through runBlocking.
     */
    fun getNoobConfig(): Observable<BaseBean<NoobConfig>> = Observable.fromCallable { runBlocking { mApiService.getNoobConfig() } }


    /**
     * The create methods below fix the channel string ("unAliPay", "unionPay", "wx") and narrow
     * price with toInt() as createAlipayOrder does.
     */
    fun createUnaliPayOrder(price: Long): Observable<BaseBean<UnaliPayOrderResponse>> {
        val observer = mApiService.createUnaliPayOrder(
            PlaceOrderRequestBean(price.toInt(), "unAliPay")
        )
        return GachaCheckUtils.checkUserAgreeContract(observer)
    }

    fun fetchUnaliPayOrder(): Observable<BaseBean<UnaliPayOrderResponse>> {
        return GachaCheckUtils.checkUserAgreeContract(mApiService.fetchUnaliPayOrder() )
    }

    fun createUnionPayOrder(price: Long): Observable<BaseBean<UPPayOrderResponse>> {
        val observer = mApiService.createUnionPayOrder(
            PlaceOrderRequestBean(price.toInt(), "unionPay")
        )
        return GachaCheckUtils.checkUserAgreeContract(observer)
    }

    fun fetchUnionPayOrder(): Observable<BaseBean<UPPayOrderResponse>> {
        return GachaCheckUtils.checkUserAgreeContract(mApiService.fetchUnionPayOrder())
    }

    fun createWxPayOrder(price: Long): Observable<BaseBean<WXPlaceOrderResponseBean>> {
        val observer = mApiService.createWxPayOrder(
            PlaceOrderRequestBean(price.toInt(), "wx")
        )
        return GachaCheckUtils.checkUserAgreeContract(observer)
    }

    fun fetchWxPayOrder(): Observable<BaseBean<WXPlaceOrderResponseBean>> {
        return GachaCheckUtils.checkUserAgreeContract(mApiService.fetchWxPayOrder())
    }
}
