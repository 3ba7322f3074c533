package cc.topop.sellevan.common.ext

import cc.topop.sellevan.bean.local.FollowEvent
import cc.topop.sellevan.bean.local.LikeEvent
import cc.topop.sellevan.bean.local.MachineFavoriteEvent
import cc.topop.sellevan.bean.responsebean.FansUser
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.ui.post.view.adapter.PostCommentAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.disposables.Disposable

/**
 * @description 列表里帖子的点赞、关注状态与收藏的同步
 */

/**
 * Keeps the like flag and count of the listed posts in step with LikeEvents from other screens.
 */
fun BaseQuickAdapter<PostNew, *>.registerUpdatePostLike(): Disposable =
    RxBus.getDefault().toObservable(LikeEvent::class.java).subscribe { event ->
        val index = data.indexOfFirst { it.id == event.id }
        if (index >= 0) setPostLike(index, event.like)
    }

@JvmName("registerUpdatePostLikeOf")
fun registerUpdatePostLike(adapter: BaseQuickAdapter<PostNew, *>): Disposable = adapter.registerUpdatePostLike()

fun BaseQuickAdapter<PostNew, *>.likePost(position: Int?) = setPostLike(position, true)

fun BaseQuickAdapter<PostNew, *>.unLikePost(position: Int?) = setPostLike(position, false)

private fun BaseQuickAdapter<PostNew, *>.setPostLike(position: Int?, like: Boolean) {
    position ?: return
    val post = data.getOrNull(position) ?: return
    // A repeated event for the same state leaves the count alone.
    if (post.is_like == like) return
    post.is_like = like
    post.counts?.let { it.likes = (it.likes ?: 0) + if (like) 1 else -1 }
    notifyItemChanged(position + headerLayoutCount)
}

/**
 * Marks the authors of the listed posts as followed / unfollowed when a FollowEvent arrives.
 */
fun BaseQuickAdapter<PostNew, *>.registerUpdatePostFollow(): Disposable =
    RxBus.getDefault().toObservable(FollowEvent::class.java).subscribe { event ->
        data.forEachIndexed { index, post ->
            if (post.user?.id?.toLong() == event.userId) setPostFollow(index, event.isFollow)
        }
    }

/**
 * The comment list hands each FollowEvent to [onFollow] (its header shows the author).
 */
fun PostCommentAdapter.registerUpdatePostFollow(onFollow: (FollowEvent?) -> Unit): Disposable =
    RxBus.getDefault().toObservable(FollowEvent::class.java).subscribe { event ->
        onFollow(event)
        notifyDataSetChanged()
    }

fun BaseQuickAdapter<PostNew, *>.followingSomeOne(position: Int?) = setPostFollow(position, true)

fun BaseQuickAdapter<PostNew, *>.followingCancel(position: Int?) = setPostFollow(position, false)

private fun BaseQuickAdapter<PostNew, *>.setPostFollow(position: Int?, follow: Boolean) {
    position ?: return
    val post = data.getOrNull(position) ?: return
    post.user_relation?.is_following = follow
    notifyItemChanged(position + headerLayoutCount)
}

@JvmName("fansFollowingSomeOne")
fun BaseQuickAdapter<FansUser, *>.followingSomeOne(position: Int?) = setFansFollow(position, true)

@JvmName("fansFollowingCancel")
fun BaseQuickAdapter<FansUser, *>.followingCancel(position: Int?) = setFansFollow(position, false)

private fun BaseQuickAdapter<FansUser, *>.setFansFollow(position: Int?, follow: Boolean) {
    position ?: return
    val fans = data.getOrNull(position) ?: return
    fans.is_following = follow
    notifyItemChanged(position + headerLayoutCount)
}

/** The comment list's rows follow the header's author state; they are redrawn. */
fun PostCommentAdapter.followingSomeOne(position: Int?) {
    position?.let { notifyItemChanged(it + headerLayoutCount) }
}

fun PostCommentAdapter.followingCancel(position: Int?) {
    position?.let { notifyItemChanged(it + headerLayoutCount) }
}

/**
 * Applies a favourite change made on a detail screen to the same machine in this list.
 */
fun BaseQuickAdapter<LocalMachine, *>.updateFavorite(event: MachineFavoriteEvent) {
    val index = data.indexOfFirst { it.machine?.id == event.id.toLong() }
    if (index < 0) return
    if (event.isFavorite) data[index].favorite() else data[index].unFavorite()
    notifyItemChanged(index + headerLayoutCount)
}
