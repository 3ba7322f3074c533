package cc.topop.sellevan.ui.mine.exchange.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.ExchangeProducts2
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** The "more exchange" products of one level. */
class ExchangeModel2 : BaseModel() {

    /** GET /v1/points/products/level/{level} */
    fun getExchangeProducts(level: Int, page: Int): Observable<BaseBean<ExchangeProducts2>> =
        Observable.fromCallable { runBlocking { mApiService.getExchangeLevelProducts(level, page) } }
}
