package cc.topop.sellevan.ui.mine.exchange.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.ExchangeProducts2
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable

/**
 * The "more exchange" products of one level. ApiService holds no endpoint for them (only the points
 * store's /v1/points/products), so the request fails with that reason.
 */
class ExchangeModel2 : BaseModel() {

    fun getExchangeProducts(level: Int, page: Int): Observable<BaseBean<ExchangeProducts2>> =
        Observable.error(UnsupportedOperationException("no endpoint for the exchange products of level $level (page $page)"))
}
