package cc.topop.sellevan.ui.post.contract

import cc.topop.sellevan.ui.base.view.BaseView

/** A screen showing posts the user can like; told which post (and list position) changed. */
interface PostLikeView : BaseView {

    fun onLikeSuccess(postId: String?, position: Int?) {}

    fun onUnLikeSuccess(postId: String?, position: Int?) {}
}

/** The post lists and the image viewer: like results plus the loading display. */
interface LoadingView : PostLikeView

interface PostLikePresenter {

    fun like(postId: String, position: Int)

    fun unlike(postId: String, position: Int)

    fun unLike(postId: String, position: Int) = unlike(postId, position)

    fun likePost(postId: String, position: Int) = like(postId, position)

    fun unlikePost(postId: String, position: Int) = unlike(postId, position)

    fun unLikePost(postId: String, position: Int) = unlike(postId, position)
}
