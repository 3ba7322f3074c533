/*
 * Fetches one page of filtered circle posts for PostListPresenter.
 */
package cc.topop.sellevan.ui.post.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.PostListRequest
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/**
 * The filters are sent as the map made by PostListRequest.convertMap, next to the page number. The
 * call waits until subscription.
 */
class PostListModel : BaseModel() {

    /** GET /v1/circle/posts?page=&<filters> */
    fun getPosts(page: Int, request: PostListRequest): Observable<BaseBean<PostNewContainer>> =
        Observable.fromCallable { runBlocking { mApiService.getCirclePosts(page, request.convertMap()) } }
}
