/*
 * Builds the two requests behind an exchange prize's detail page: the prize itself and the user's
 * progress on its unlock rules. Both take the same prizeId, type and optional sourceType. Each
 * runs only on subscription, with runBlocking holding the subscribing thread until the suspend
 * call returns.
 */
package cc.topop.sellevan.ui.mine.exchange.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.ExchangePointDetailResponse
import cc.topop.sellevan.bean.responsebean.ExchangeRuleProgresses
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class ExchangeDetailModel : BaseModel() {

    /** GET /v1/points/detail/{prizeId}?type=&source_type= */
    fun getExchangeDetail(prizeId: Long, type: Int, sourceType: Int?): Observable<BaseBean<ExchangePointDetailResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getExchangePointDetail(prizeId, type, sourceType) } }

    /** GET /v1/points/detail/{prizeId}/rule/progress?type=&source_type= */
    fun getRuleProgresses(prizeId: Long, type: Int, sourceType: Int?): Observable<BaseBean<ExchangeRuleProgresses>> =
        Observable.fromCallable { runBlocking { mApiService.getExchangeRuleProgresses(prizeId, type, sourceType) } }
}
