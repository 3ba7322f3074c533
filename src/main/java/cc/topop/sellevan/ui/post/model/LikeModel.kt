package cc.topop.sellevan.ui.post.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

open class LikeModel : BaseModel() {

    /** POST /v1/circle/post/{id}/like */
    fun likePost(id: String): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.likePost(id) } }

    /** DELETE /v1/circle/post/{id}/like */
    fun unlikePost(id: String): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.unlikePost(id) } }
}

/** The same model under the name the post-detail and user screens use. */
class PostLikeModel : LikeModel()
