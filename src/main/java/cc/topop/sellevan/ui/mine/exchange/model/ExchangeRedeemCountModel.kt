/*
 * Wraps the redeem-count request for one prize in an Observable. The call is made on subscription,
 * blocking that thread in runBlocking, and a null sourceType is passed on unchanged.
 */
package cc.topop.sellevan.ui.mine.exchange.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.ui.base.model.BaseModel
import cc.topop.sellevan.ui.mine.exchange.ExchangeRedeemCount
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class ExchangeRedeemCountModel : BaseModel() {

    /** GET /v1/points/redeem/{prizeId}/count?type=&source_type= */
    fun getRedeemCount(prizeId: Long, type: Int, sourceType: Int?): Observable<BaseBean<ExchangeRedeemCount>> =
        Observable.fromCallable { runBlocking { mApiService.getExchangeRedeemCount(prizeId, type, sourceType) } }
}
