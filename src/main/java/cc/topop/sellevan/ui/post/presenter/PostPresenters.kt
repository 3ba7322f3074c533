/*
 * Presenters for the post-detail screen and its actions: detail, likes of listed posts, delete,
 * block and report. All of them are built on the load extension below. load subscribes a model
 * Observable through the app's result handling with the view's loading display and runs a result
 * callback; only the detail request also passes an end callback. Each presenter method returns
 * without a request when its model is null, and does nothing when the view is null.
 */
package cc.topop.sellevan.ui.post.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentContainer
import cc.topop.sellevan.bean.local.ReportRequest
import cc.topop.sellevan.bean.requestbean.AddCommentRequestBean
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.exception.BaseException
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.BaseView
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.post.contract.PostBlackPresenter
import cc.topop.sellevan.ui.post.contract.PostBlackView
import cc.topop.sellevan.ui.post.contract.PostDeletePresenter
import cc.topop.sellevan.ui.post.contract.PostDeleteView
import cc.topop.sellevan.ui.post.contract.PostDetailPresenter
import cc.topop.sellevan.ui.post.contract.PostDetailView
import cc.topop.sellevan.ui.post.contract.ReportPresenter
import cc.topop.sellevan.ui.post.contract.ReportView
import cc.topop.sellevan.ui.post.model.CommentModel
import cc.topop.sellevan.ui.post.model.PostBlackModel
import cc.topop.sellevan.ui.post.model.PostDeleteModel
import cc.topop.sellevan.ui.post.model.PostDetailModel
import cc.topop.sellevan.ui.post.model.ReportModel
import io.reactivex.Observable

/** Sends [source] through the app's result handling with the view's loading display. */
internal fun <T> BaseView.load(
    context: android.content.Context?,
    source: Observable<BaseBean<T>>,
    onEnd: (() -> Unit)? = null,
    onResult: (T) -> Unit
) {
    // With no context nothing is subscribed, so neither onResult nor onEnd runs. A non-null
    // context must be a BaseActivity, because the cast throws otherwise.
    val ctx = context ?: return
    source.compose(RxHttpReponseCompat.compatResult<T>(ctx as BaseActivity))
        .subscribe(object : ProgressSubcriber<T>(ctx, this) {
            override fun onNext(t: T) {
                onResult(t)
            }

            // onEnd runs after the superclass's completion and error handling, so on success it
            // comes after onResult.
            override fun onComplete() {
                super.onComplete()
                onEnd?.invoke()
            }

            override fun processException(ex: BaseException?) {
                super.processException(ex)
                onEnd?.invoke()
            }
        })
}

class PostDetailPresenterImpl(view: PostDetailView, model: PostDetailModel) :
    BasePresenter<PostDetailView, PostDetailModel>(view, model), PostDetailPresenter {

    override fun getPostDetail(postId: String) {
        val m = model ?: return
        // onRequestEnd is passed as onEnd, so the view hears about the end after a success and
        // after an error.
        view?.load(context, m.getPostDetail(postId), { view?.onRequestEnd() }) { post: PostNew ->
            view?.onGetPostDetailSuccess(post)
        }
    }

    /**
     * Uses the like call that PostDetailModel inherits from LikeModel.
     */
    override fun likeRecommendPost(postId: String, position: Int?) {
        val m = model ?: return
        view?.load(context, m.likePost(postId)) { _: BaseBeanNoData -> view?.onRecommendLikeSuccess(postId, position) }
    }

    override fun unlikeRecommendPost(postId: String, position: Int?) {
        val m = model ?: return
        view?.load(context, m.unlikePost(postId)) { _: BaseBeanNoData -> view?.onRecommendUnlikeSuccess(postId, position) }
    }
}

class PostDeletePresenterImpl(view: PostDeleteView, model: PostDeleteModel) :
    BasePresenter<PostDeleteView, PostDeleteModel>(view, model), PostDeletePresenter {

    override fun deletePost(postId: String, position: Int?) {
        val m = model ?: return
        // No updated post is returned, so the view always gets null together with the position.
        view?.load(context, m.deletePost(postId)) { _: BaseBeanNoData -> view?.onDeletePostSuccess(null, position) }
    }
}

class PostBlackPresenterImpl(view: PostBlackView, model: PostBlackModel) :
    BasePresenter<PostBlackView, PostBlackModel>(view, model), PostBlackPresenter {

    override fun addBlackList(userId: Long) {
        val m = model ?: return
        // The user id is not passed back to onBlackSuccess.
        view?.load(context, m.addBlack(userId)) { _: BaseBeanNoData -> view?.onBlackSuccess() }
    }
}

class ReportPresenterImpl(view: ReportView, model: ReportModel) :
    BasePresenter<ReportView, ReportModel>(view, model), ReportPresenter {

    override fun submitReport(request: ReportRequest) {
        val m = model ?: return
        // Reports success without any data; the request is sent as given.
        view?.load(context, m.report(request)) { _: BaseBeanNoData -> view?.showReportSuccess() }
    }
}
