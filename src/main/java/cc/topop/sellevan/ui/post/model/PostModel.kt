/*
 * Publishes a circle post after uploading its images.
 */
package cc.topop.sellevan.ui.post.model

import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.local.enumtype.UploadImageType
import cc.topop.sellevan.bean.requestbean.PostRequest
import cc.topop.sellevan.bean.responsebean.Post
import cc.topop.sellevan.common.utils.ImageUploader
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/**
 * Uploads the request's images first and gathers all emitted keys into one list with toList. It
 * then publishes a copy of the request whose images are those keys. A null image list is passed on
 * as an empty one. An error in the upload stream ends the chain before anything is published.
 */
class PostModel : BaseModel() {

    /** Uploads the request's local images (GET /oss/v1/cred, then Qiniu) and posts their keys: POST /v1/circle/publish */
    fun postCircle(request: PostRequest): Observable<BaseBean<Post>> =
        ImageUploader(UploadImageType.Avatar).uploadImages(request.images ?: emptyList(),
            Observable.fromCallable { runBlocking { mApiService.getQiniuCredential() } }, OQiApplication.getInstance()!!)
            .toList().toObservable()
            .map { keys -> runBlocking { mApiService.publishPost(request.copy(images = keys)) } }
}
