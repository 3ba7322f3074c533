/*
 * Models for the post-detail screens, each turning one circle API call into an Observable: the
 * post itself, its comments, deleting a post, blocking a user and reporting. Every method wraps a
 * blocking call in fromCallable, so nothing is sent until a presenter subscribes, and each new
 * subscription sends the request again. PostDetailModel extends LikeModel, so one model serves
 * both the detail and the liking and unliking of the posts listed under it.
 */
package cc.topop.sellevan.ui.post.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentContainer
import cc.topop.sellevan.bean.local.ReportRequest
import cc.topop.sellevan.bean.requestbean.AddCommentRequestBean
import cc.topop.sellevan.bean.requestbean.BlackRequest
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/** GET /v1/circle/post/{id}, plus the likes of the posts shown under it. */
class PostDetailModel : LikeModel() {

    /**
     * Fetches the full post. PostDetailPresenterImpl shows it and then calls the view's
     * onRequestEnd.
     */
    fun getPostDetail(id: String): Observable<BaseBean<PostNew>> =
        Observable.fromCallable { runBlocking { mApiService.getPostDetail(id) } }
}

/** Comments of a post. */
class CommentModel : BaseModel() {

    /** GET /v1/circle/post/{id}/comments?page= */
    fun getComments(postId: String, page: Int): Observable<BaseBean<CommentContainer>> =
        Observable.fromCallable { runBlocking { mApiService.getPostComments(postId, page) } }

    /** POST /v1/circle/post/{id}/comment */
    fun addComment(postId: String, request: AddCommentRequestBean): Observable<BaseBean<CommentBean>> =
        Observable.fromCallable { runBlocking { mApiService.addComment(postId, request) } }

    /** POST /v1/circle/post/{id}/comment/like */
    fun likeComment(id: String): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.likeComment(id) } }

    /** DELETE /v1/circle/post/{id}/comment/like */
    fun unlikeComment(id: String): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.unlikeComment(id) } }

    /** DELETE /v1/circle/comment/{id} */
    fun deleteComment(commentId: String): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.deleteComment(commentId) } }
}

/**
 * Deletes a whole post, for PostDeletePresenterImpl.
 */
class PostDeleteModel : BaseModel() {

    /** DELETE /v1/circle/post/{id} */
    fun deletePost(id: String): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.deletePost(id) } }
}

/**
 * Wraps the user id in a BlackRequest body before sending it.
 */
class PostBlackModel : BaseModel() {

    /** POST /v1/circle/black */
    fun addBlack(userId: Long): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.addBlack(BlackRequest(userId)) } }
}

/**
 * Sends the ReportRequest as given, for ReportPresenterImpl.
 */
class ReportModel : BaseModel() {

    /** POST /v1/report */
    fun report(request: ReportRequest): Observable<BaseBean<BaseBeanNoData>> =
        Observable.fromCallable { runBlocking { mApiService.report(request) } }
}
