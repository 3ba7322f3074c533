/*
 * Builds the header of a post detail screen: an inflated layout with the post body view, a comment
 * list and a comment count title. The host calls setHeaderData to bind the post and register the
 * single PostDetailHeaderActionListener. Image taps and comment clicks, long clicks and like taps
 * are forwarded to that listener, and they are dropped until it is set. Avatar taps are handled
 * here and open the commenter's user page directly. Comments are loaded, appended, prepended or
 * removed through one adapter, and commentLike flips a like locally.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.LayoutPostDetailHeaderView2Binding
import cc.topop.sellevan.ui.post.view.adapter.PostCommentAdapter2
import cc.topop.sellevan.ui.postnew.PostDetailHeadMsgView

class PostDetailHeaderView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr, 0) {

    private val binding: LayoutPostDetailHeaderView2Binding
    private var actionListener: PostDetailHeaderActionListener? = null
    private var mPostBean: PostNew? = null
    /**
     * Created once with the view, so every comment method below works on the same data list the
     * recycler shows.
     */
    private var mCommentAdapter = PostCommentAdapter2()


    init {
        binding = LayoutPostDetailHeaderView2Binding.inflate(
            LayoutInflater.from(context), this, true
        )
        initRecy()
        // The listener field is read at tap time, so image taps before setHeaderData do nothing.
        binding.postNewView.mOnPostItemChildViewClickListener =
            object : PostDetailHeadMsgView.OnPostImageClickListener {
                override fun onClickPostImageClick(
                    imageposi: Int,
                    arr: SparseArray<ImageView>,
                    images: MutableList<String>,
                    mPost: PostNew?
                ) {
                    actionListener?.onClickPostImageClick(imageposi, arr, images, mPost)
                }

            }
    }

    private fun initRecy() {

        val commentAdapter = mCommentAdapter
        commentAdapter.mOnItemClickListener = object : PostCommentAdapter2.OnCommentActionListener {
            override fun onAvatarClick(position: Int, comment: CommentBean) {
                //头像
                comment.user?.let {
                    // Only a user with a non-null id can be opened; a missing official flag is
                    // passed as false.
                    it.id?.let { userId ->
                        DIntent.showUserDetailActivity(
                            this@PostDetailHeaderView2.context, userId, it.nickname,
                            it.is_official ?: false
                        )
                    }
                }
            }

            override fun onItemClick(position: Int, comment: CommentBean) {
                //item
                actionListener?.onCommentItemClick(position, comment)
            }

            override fun onLongItemClick(position: Int, comment: CommentBean) {
                actionListener?.onCommentItemLongClick(position, comment)
            }
        }
        // Any child click in a comment row is treated as a like tap; the like state sent is read
        // from the adapter's data before any toggle, so the listener gets the state as it was at
        // the tap.
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            actionListener?.onCommentItemLikeClick(
                position,
                mCommentAdapter.data.get(position).is_like!!,
                mCommentAdapter.data.get(position)
            )
        }


        binding.recycleComment.layoutManager = LinearLayoutManager(context)
        binding.recycleComment.adapter = commentAdapter
    }

    fun setHeaderData(item: PostNew, listener: PostDetailHeaderActionListener) {
        mPostBean = item
        this.actionListener = listener
        binding.postNewView.bind(item, true)
    }

    /**
     * When isAdd is false the whole list is replaced; when it is true the comments are appended,
     * or inserted at index 0 when isAddTop is true.
     */
    fun setComments(isAdd: Boolean, comments: MutableList<CommentBean>, isAddTop: Boolean = false) {
        if (isAdd) {
            if (isAddTop) {
                mCommentAdapter.addData(0, comments)
            } else {
                mCommentAdapter.addData(comments)
            }
        } else {
            mCommentAdapter.setNewData(comments)
        }
    }

    fun getHeaderShareView(): PostDetailHeadMsgView {
        return binding.postNewView
    }

    fun removeComment(position: Int) {
        mCommentAdapter.remove(position)
    }

    /**
     * Toggles the like in place and redraws only that row. A like adds one; an unlike subtracts
     * one but never goes below zero, so a count of 0 stays 0. Example: likes 5 with is_like false
     * gives likes 6 and is_like true.
     */
    fun commentLike(position: Int) {
        val item = mCommentAdapter.data.get(position)
        if (item != null) {
            if (!item.is_like!!) {
                item.likes = item.likes + 1
            } else {
                if (item.likes <= 0) {
                    item.likes = 0
                } else {
                    item.likes = item.likes - 1
                }

            }
            item.is_like = !item.is_like!!
            mCommentAdapter.notifyItemChanged(position)
        }

    }

    /**
     * tvComment is visible only when the count is zero or negative.
     */
    fun setCommentCount(count: Int) {
        binding.tvRecomdTitle.text = "评论($count)"
        binding.tvComment.visibleOrGone(count <= 0)
    }


    /**
     * Positions passed to these callbacks are indices into the comment adapter's data.
     */
    interface PostDetailHeaderActionListener {
        fun onClickPostImageClick(imageposi: Int,
                                  arr: SparseArray<ImageView>,
                                  images: MutableList<String>,
                                  mPost: PostNew?)

        fun onCommentItemClick(position: Int, comment: CommentBean)
        fun onCommentItemLikeClick(position: Int, isLike: Boolean, comment: CommentBean)
        fun onCommentItemLongClick(position: Int, comment: CommentBean)
    }

}
