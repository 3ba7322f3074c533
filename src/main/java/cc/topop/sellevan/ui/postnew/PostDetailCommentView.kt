/*
 * Shows a post's comments in recycle_comment through PostCommentAdapter2 and forwards item,
 * long-press and like taps to the public listeners, while opening the user detail screen itself
 * for avatar taps. bind records the comment count, sets the say-something container from it and
 * subscribes once to CommentEvent on RxBus. Events for the bound post raise the count and prepend
 * the new comment. The subscription is disposed on detach and rebuilt on attach from the stored
 * post and running count, so bind must have run once before a reattach can restore it.
 */
package cc.topop.sellevan.ui.postnew

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentEvent
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.ui.post.view.adapter.PostCommentAdapter
import cc.topop.sellevan.ui.post.view.adapter.PostCommentAdapter2

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.layout_post_detail_comment.view.*

class PostDetailCommentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    // Running total that starts from bind's argument and grows by each matching event's
    // comment_count.
    private var commentCount = 0
    private var subscription: Disposable? = null
    // Kept so onAttachedToWindow can call bind again after a detach has dropped the subscription.
    private var boundPost: PostNew? = null
    private var commentAdapter: PostCommentAdapter2? = null
    var mOnMoreCommentClickListener: View.OnClickListener? = null
    var mOnCommentItemClickListener: ((itemPosition: Int, comment: CommentBean) -> Unit)? = null
    var mOnCommentLikeClickListener: ((itemPosition: Int, curState: Boolean, comment: CommentBean) -> Unit)? =
        null
    var mOnCommentItemLongClickListener: ((itemPosition: Int, comment: CommentBean) -> Unit)? =
        null

    private fun initAdapter() {
        commentAdapter = PostCommentAdapter2()
        commentAdapter?.mOnItemClickListener = (object : PostCommentAdapter2.OnCommentActionListener{
            override fun onAvatarClick(position: Int, comment: CommentBean) {
                // Nothing opens unless both the user and its id are present, and a null
                // is_official counts as false.
                comment.user?.let { user ->
                    user?.id?.let {
                        DIntent.showUserDetailActivity(context, it.toLong(), user.nickname, user.is_official?:false)
                    }
                }
            }

            override fun onItemClick(position: Int, comment: CommentBean) {
                mOnCommentItemClickListener?.invoke(position, comment)
            }

            override fun onLongItemClick(position: Int, comment: CommentBean) {
                mOnCommentItemLongClickListener?.invoke(position, comment)
            }

        })
        // Child clicks are treated as like taps and pass is_like as it is before any change, so a
        // null is_like throws here.
        commentAdapter?.setOnItemChildClickListener { adapter, _, position ->
            mOnCommentLikeClickListener?.invoke(
                position,
                (adapter.data[position] as CommentBean).is_like!!,
                adapter.data[position] as CommentBean
            )
        }
        recycle_comment.layoutManager = LinearLayoutManager(context)
        recycle_comment.adapter = commentAdapter
    }

    // Flips the like flag locally. With likes 3 and is_like false the result is 4 and true, and
    // with is_like true the count drops by one but never below 0. The position is used as a data
    // index with no header shift, unlike removeComment.
    fun toggleLike(position: Int) {
        val comment = commentAdapter?.data?.get(position)
        if (comment != null) {
            if (!comment.is_like!!) {
                comment.likes = comment.likes + 1
            } else {
                if (comment.likes <= 0) {
                    comment.likes = 0
                }else {
                    comment.likes = comment.likes - 1
                }
            }
            comment.is_like = !comment.is_like!!
            commentAdapter?.notifyItemChanged(position)
        }
    }


    // The position includes header views; it is shifted to the data index and clamped at 0
    fun removeComment(position: Int) {
        // With one header, position 3 removes data index 2, while position 0 gives -1 and removes
        // index 0.
        commentAdapter?.remove(if (position - (commentAdapter?.headerLayoutCount ?: 0) >= 0) position - (commentAdapter?.headerLayoutCount ?: 0) else 0)
    }

    // Replaces the whole list unless isLoadMore is set. When loading more, first true prepends and
    // first false or null appends.
    fun updateComments(isLoadMore: Boolean, comments: List<CommentBean>, first: Boolean?) {
        if (isLoadMore) {
            if (first?:false == true)
                commentAdapter?.addData(0, comments)
            else
                commentAdapter?.addData(comments)
        } else {
            commentAdapter?.setNewData(comments)
        }
    }

    fun bind(postBean: PostNew, commentCount: Int) {
        this.commentCount = commentCount
        if (postBean.counts?.comments != null) {
            updateSayContainerVisibility(postBean.counts?.comments!!)
        } else {
            updateSayContainerVisibility(0)
        }
        // Only the first bind subscribes and sets boundPost. Later calls while subscribed update
        // the count but keep filtering on the first post's id.
        if (subscription == null) {
            boundPost = postBean
            subscription = RxBus.getDefault()
                .toObservable(CommentEvent::class.java)
                .subscribe {
                    if (it.post_id == postBean.id) {
                        try {
                            // An event with comment_count 1 on a total of 0 makes it 1, so the
                            // visibility flag passed below turns false.
                            this.commentCount = this.commentCount + it.comment_count
                            updateSayContainerVisibility(this.commentCount)
                            val comment = it.comment
                            if (comment != null) {
                                updateComments(true, listOf(comment), true)
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
        }
    }

    fun updateSayContainerVisibility(commentCount: Int) {
        con_say_sth_container.visibleOrGone(commentCount <= 0)
    }

    init {
        // Inflation must come before initAdapter, which reaches recycle_comment through the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_post_detail_comment, this)
        initAdapter()
    }

    fun setLoadMoreViewText(text: String) {
    }

    fun setLoadingMore(on: Boolean) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val post = boundPost
        if (subscription == null && post != null) {
            bind(post, commentCount)
            updateSayContainerVisibility(commentCount)
        }
    }

    // Clearing the field lets the next attach resubscribe.
    override fun onDetachedFromWindow() {
        subscription?.dispose()
        subscription = null
        super.onDetachedFromWindow()
    }
}
