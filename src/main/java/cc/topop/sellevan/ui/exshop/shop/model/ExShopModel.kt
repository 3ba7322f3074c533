/*
 * Builds Observables for points redemption. Each one calls a suspend API method inside runBlocking
 * within fromCallable, so no call is made until the Observable is subscribed. The subscribing
 * thread is then blocked until the call returns, and an exception thrown by the call reaches the
 * subscriber as an error.
 */
package cc.topop.sellevan.ui.exshop.shop.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.ExchangeRequest
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/**
 * Both methods wrap number in an ExchangeRequest body and differ only in how the target prize is
 * addressed.
 */
class ExShopModel : BaseModel() {

    /** POST /v1/points/redeem?type= */
    fun exchangeShop(type: Int, number: Int): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.redeemPointsByType(type, ExchangeRequest(number)) } }

    /** POST /v1/points/redeem/{id}?type=&source_type= */
    fun exchangeShopWithId(id: Long, type: Int, number: Int, sourceType: Int?): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable {
            // sourceType may be null and is passed on to the API call unchanged.
            runBlocking { mApiService.redeemPointsPrizeFrom(id, type, sourceType, ExchangeRequest(number)) }
        }
}
