package cc.topop.sellevan.ui.yifan.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** The yifan box requests of the MVP list screens. */
class YiFanModel : BaseModel() {

    /** POST /v1/yifan/{id}/favorite */
    fun favoriteYiFan(id: Long): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.yiFanFavorite(id) } }

    /** DELETE /v1/yifan/{id}/favorite */
    fun unFavoriteYiFan(id: Long): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.yiFanUnfavorite(id) } }
}
