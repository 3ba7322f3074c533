package cc.topop.sellevan.ui.search.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class PostSearchModel : BaseModel() {

    /** GET v1/circle/search?q=&page= */
    fun searchPosts(keyword: String, page: Int): Observable<BaseBean<PostNewContainer>> =
        Observable.fromCallable { runBlocking { mApiService.searchPosts(keyword, page) } }
}
