/*
 * Likes and unlikes posts through LikeModel. Every request goes through one private path that adds
 * the app's result handling and loading display, then reports the post id and list position back
 * to the PostLikeView.
 */
package cc.topop.sellevan.ui.post.presenter

import android.app.Activity
import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.rx.subscriber.ProgressSubcriber
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.post.contract.PostLikePresenter
import cc.topop.sellevan.ui.post.contract.PostLikeView
import cc.topop.sellevan.ui.post.model.LikeModel
import io.reactivex.Observable

/** Likes and unlikes posts and tells the view the post id and list position. */
open class LikePresenter(view: PostLikeView, model: LikeModel) :
    BasePresenter<PostLikeView, LikeModel>(view, model), PostLikePresenter {

    /** Set by views that are not an activity or fragment themselves (the image viewer). */
    private var boundActivity: Activity? = null

    /**
     * Needed by views that are not a context themselves; when set, it is used instead of context.
     */
    fun bindActivity(activity: Activity) {
        boundActivity = activity
    }

    override fun like(postId: String, position: Int) {
        val m = model ?: return
        request(m.likePost(postId)) { view?.onLikeSuccess(postId, position) }
    }

    override fun unlike(postId: String, position: Int) {
        val m = model ?: return
        request(m.unlikePost(postId)) { view?.onUnLikeSuccess(postId, position) }
    }

    /**
     * Skips the request when the view is null or when there is neither a bound activity nor a
     * context. Whichever one is used must be a BaseActivity, because the cast throws otherwise.
     */
    private fun request(source: Observable<BaseBean<BaseBeanNoData>>, onResult: () -> Unit) {
        val v = view ?: return
        val ctx = boundActivity ?: context ?: return
        source.compose(RxHttpReponseCompat.compatResult<BaseBeanNoData>(ctx as BaseActivity))
            .subscribe(object : ProgressSubcriber<BaseBeanNoData>(ctx, v) {
                override fun onNext(t: BaseBeanNoData) {
                    onResult()
                }
            })
    }
}

/**
 * Adds nothing to LikePresenter.
 */
class PostLikePresenterImpl(view: PostLikeView, model: LikeModel) : LikePresenter(view, model)
