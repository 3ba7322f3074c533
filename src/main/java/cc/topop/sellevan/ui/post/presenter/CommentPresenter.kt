/*
 * Drives the comment list of a post: it pages comments, sends, deletes, likes and unlikes them,
 * and reports each result to the CommentView through the shared load helper. Requests use
 * boundActivity when one was bound and the presenter's context otherwise.
 */
package cc.topop.sellevan.ui.post.presenter

import android.app.Activity
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentContainer
import cc.topop.sellevan.bean.requestbean.AddCommentRequestBean
import cc.topop.sellevan.ui.base.presenter.BasePresenter
import cc.topop.sellevan.ui.post.contract.CommentView
import cc.topop.sellevan.ui.post.model.CommentModel

/** Pages, sends, deletes and likes the comments of a post. */
open class CommentPresenter(view: CommentView, model: CommentModel) :
    BasePresenter<CommentView, CommentModel>(view, model) {

    /** Set by views that are not an activity or fragment themselves (the image viewer). */
    private var boundActivity: Activity? = null

    /**
     * Call this before any request when the view has no context of its own. Once set, the bound
     * activity is used instead of context.
     */
    fun bindActivity(activity: Activity) {
        boundActivity = activity
    }

    private val host get() = boundActivity ?: context

    fun getComments(postId: String, isLoadMore: Boolean) {
        val m = model ?: return
        // Pages start at 1, and pageNum is shared by every post. A new post therefore needs a
        // first load before any load-more.
        val page = if (isLoadMore) pageNum + 1 else 1
        view?.load(host, m.getComments(postId, page)) { container: CommentContainer ->
            pageNum = page
            view?.onGetCommentsSuccess(isLoadMore, container)
        }
    }

    fun loadMoreComments(postId: String) = getComments(postId, true)

    fun sendComment(postId: String, params: AddCommentRequestBean) {
        val m = model ?: return
        view?.load(host, m.addComment(postId, params)) { comment: CommentBean -> view?.onSendCommentSuccess(comment) }
    }

    fun addComment(postId: String, params: AddCommentRequestBean) = sendComment(postId, params)

    fun deleteComment(commentId: String, position: Int) {
        val m = model ?: return
        view?.load(host, m.deleteComment(commentId)) { _: BaseBeanNoData -> view?.onDeleteSuccess(position) }
    }

    /**
     * The position only travels back to the view; the request itself uses the comment id.
     */
    fun likeComment(position: Int, id: String) {
        val m = model ?: return
        view?.load(host, m.likeComment(id)) { _: BaseBeanNoData -> view?.onCommentLikeSuccess(position) }
    }

    fun unlikeComment(position: Int, id: String) {
        val m = model ?: return
        view?.load(host, m.unlikeComment(id)) { _: BaseBeanNoData -> view?.onCommentUnLikeSuccess(position) }
    }
}

/** The same presenter under the name the post-detail activity uses. */
class PostCommentPresenter(view: CommentView, model: CommentModel) : CommentPresenter(view, model)
