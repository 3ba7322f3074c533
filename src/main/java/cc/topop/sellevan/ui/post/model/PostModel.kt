package cc.topop.sellevan.ui.post.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.requestbean.PostRequest
import cc.topop.sellevan.bean.responsebean.Post
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

class PostModel : BaseModel() {

    /** POST /v1/circle/publish */
    fun postCircle(request: PostRequest): Observable<BaseBean<Post>> =
        Observable.fromCallable { runBlocking { mApiService.publishPost(request) } }
}
