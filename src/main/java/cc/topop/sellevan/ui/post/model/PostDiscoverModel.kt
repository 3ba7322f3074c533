/*
 * Fetches one page of the circle's discover feed for PostDiscoverPresenterImpl, which counts pages
 * from 0.
 */
package cc.topop.sellevan.ui.post.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/**
 * The request is sent each time the Observable is subscribed.
 */
class PostDiscoverModel : BaseModel() {

    /** GET /v2/circle/discover?page= */
    fun getDiscoverPosts(page: Int): Observable<BaseBean<PostNewContainer>> =
        Observable.fromCallable { runBlocking { mApiService.getDiscoverPosts(page) } }
}
