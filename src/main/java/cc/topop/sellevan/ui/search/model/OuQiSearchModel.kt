package cc.topop.sellevan.ui.search.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class OuQiSearchModel : BaseModel() {

    /** GET /v2/yifan/search?q=&page= */
    fun searchYiFan(keyword: String, page: Int): Observable<BaseBean<YiFanResponse>> =
        Observable.fromCallable { runBlocking { mApiService.getYiFanSearch(keyword, page) } }
}
