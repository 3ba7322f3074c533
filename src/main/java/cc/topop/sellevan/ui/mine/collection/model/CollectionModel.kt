/*
 * Turns each favourite and blind-box request into an RxJava Observable. The two favourite calls go
 * through apiNoDataObservable and return only a no-data bean. The others wrap their suspend
 * service call in fromCallable with runBlocking, so each call starts only on subscription and
 * holds the subscribing thread until the server answers. Each Observable carries the server's bean
 * unchanged. getMangHeBoxDetail forwards a null boxId as is. getCollection passes isShop through
 * to the server.
 */
package cc.topop.sellevan.ui.mine.collection.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.ui.base.model.BaseModel
import cc.topop.sellevan.ui.base.presenter.apiNoDataObservable
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class CollectionModel : BaseModel() {

    /** POST /v1/machine/{id}/favorite */
    fun favoriteMachine(id: Long): Observable<BaseBeanNoData> = apiNoDataObservable { favoriteMachine(id) }

    /** DELETE /v1/machine/{id}/favorite */
    fun unfavoriteMachine(id: Long): Observable<BaseBeanNoData> = apiNoDataObservable { unfavoriteMachine(id) }

    /** GET /v1/manghe/{id}?box_id= */
    fun getMangHeBoxDetail(id: Long, boxId: Long?): Observable<BaseBean<cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getMangHeBoxDetail(id, boxId) } }

    /** GET /v1/manghe/{id}/change */
    fun changeMangHeBox(id: Long): Observable<BaseBean<cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse>> =
        Observable.fromCallable { runBlocking { mApiService.changeMangHeBox(id) } }

    /** GET /v1/me/favorite/manghe?page= */
    fun getMangHeCollection(page: Int): Observable<BaseBean<cc.topop.sellevan.bean.responsebean.MangHeContainerResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getMangHeCollection(page) } }

    /** GET /v1/me/favorite/machine?page=&isShop= */
    fun getCollection(page: Int, isShop: Boolean): Observable<BaseBean<GetCollectionResponseBean>> =
        Observable.fromCallable { runBlocking { mApiService.getMachineCollection(page, isShop) } }
}
