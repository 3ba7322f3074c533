/*
 * Wraps the two price-cut API calls in Observables: one page of the user's price cuts, and
 * cancelling one cut by id. CutPricePresenterImpl subscribes to both.
 */
package cc.topop.sellevan.ui.playegg.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.CutPriceResponseBean
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class CutPriceModel : BaseModel() {

    /**
     * fromCallable defers the blocking call until subscription, and each new subscription sends
     * the request again.
     */
    fun getDiscounts(page: Int): Observable<BaseBean<CutPriceResponseBean>> =
        Observable.fromCallable { runBlocking { mApiService.getDiscounts(page) } }

    fun cancelDiscount(id: Long): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.cancelDiscount(id) } }
}
