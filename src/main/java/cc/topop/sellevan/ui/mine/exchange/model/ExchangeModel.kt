/*
 * Supplies the points store's requests: the product groups, the signed-in user and the member
 * level table. Each is an Observable that calls the API only when subscribed and blocks the
 * subscribing thread in runBlocking. ExchangePresenterImpl2 chains the user and level calls to
 * fill its header.
 */
package cc.topop.sellevan.ui.mine.exchange.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.ExchangeProducts
import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class ExchangeModel : BaseModel() {

    fun getProducts(): Observable<BaseBean<ExchangeProducts>> =
        Observable.fromCallable { runBlocking { mApiService.getPointsStoreProducts() } }

    /** GET /v1/me/info */
    fun getMyInfo(): Observable<BaseBean<User>> =
        Observable.fromCallable { runBlocking { mApiService.getMyInfo() } }

    /** GET /v1/levels */
    fun getLevels(): Observable<BaseBean<ExperenceResponseBean>> =
        Observable.fromCallable { runBlocking { mApiService.getLevels() } }
}
