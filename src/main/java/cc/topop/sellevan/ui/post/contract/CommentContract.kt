package cc.topop.sellevan.ui.post.contract

import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentContainer
import cc.topop.sellevan.bean.responsebean.PostNewContainer
import cc.topop.sellevan.ui.base.view.BaseView

/** The comments under a post (post detail and the image viewer). */
interface CommentView : BaseView {

    /** A page of comments; [isLoadMore] is true for a next page. */
    fun onGetCommentsSuccess(isLoadMore: Boolean, commentContainer: CommentContainer)

    fun onSendCommentSuccess(commentBean: CommentBean)

    /** The comment at [position] was deleted. */
    fun onDeleteSuccess(position: Int)

    fun onCommentLikeSuccess(position: Int) {}

    fun onCommentUnLikeSuccess(position: Int) {}

    fun onGetPostDetailRecomdListSuccess(isLoadMore: Boolean, newPostContainer: PostNewContainer) {}
}

/** The same view under the name the post-detail activity uses. */
interface PostCommentView : CommentView
