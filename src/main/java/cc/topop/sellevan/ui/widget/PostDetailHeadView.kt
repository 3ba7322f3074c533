/*
 * Shows the header of a post detail screen: it inflates a layout holding a post item view, a
 * comment placeholder, a comment list and a load-more label. setData binds the post and takes the
 * comment count from it. It also looks up the current user id once and subscribes once to comment
 * events on the bus. A matching event raises the count and puts the new comment at the top through
 * setComments, which both fills the adapter and sets the load-more label. onDestory has to be
 * called to end that subscription.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.CommentEvent
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.SpannableHeper
import cc.topop.sellevan.ui.post.view.adapter.PostCommentAdapter
import cc.topop.sellevan.ui.postnew.PostItemNewView

import cc.topop.sellevan.account.UserManager

import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.item_post_detail_detail.view.*

class PostDetailHeadView : FrameLayout {


    var mTopicListener: SpannableHeper.OnSapannableClickListener? = null

    // Forwards to the post item view. Nothing happens when the layout has no such view.
    fun followMe() {
        (findViewById(R.id.post_new_view) as PostItemNewView?)?.markFollowed()
    }

    // Gives callers the load-more label. The non-null assertion throws if the layout lacks it.
    fun getLoadMoreView(): TextView {
        return findViewById<TextView>(R.id.tv_more)!!
    }

    // If no caller has set this before setData, setData fills it from the current user and then
    // keeps that value.
    var usrId: Long? = null

    // Held so that setData subscribes only while this is null and so that onDestory can end the
    // subscription.
    var mCommentDisposable: Disposable? = null

    // setData passes this to the post item view, so it must be set before setData is called to
    // take effect.
    var mOnPostItemChildViewClickListener: OnPostItemChildViewClickListener? = null
    var mOnPostCaptionLongClick: PostView.OnPostCaptionLongClick? = null

    // Disposing does not clear the field, so a later setData will not subscribe again.
    fun onDestory() {
        mCommentDisposable?.dispose()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    var post: PostNew? = null
    // A page with at least this many comments is treated as a sign that more may follow.
    var commentPageSize = 24
    // Running total: it starts from the post's own count and grows by each matching event's
    // comment_count.
    var mCommentCount = 0
    var commentAdapter: PostCommentAdapter? = null
    // The inflate has to come first, because the synthetic view properties used below look views
    // up inside the inflated layout.
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.item_post_detail_detail, this)

        commentAdapter = PostCommentAdapter()

        recycle_comment.layoutManager = LinearLayoutManager(context)

        recycle_comment.adapter = commentAdapter

    }

    fun unFollowMe() {
        (findViewById(R.id.post_new_view) as PostItemNewView?)?.markUnfollowed()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    // A positive count hides the placeholder. Zero or less shows it centred at full screen width
    // and collapses the bottom line to zero height. For example, a 1080 px screen gives a 1080 x
    // 540 placeholder.
    fun setCommentCount(num: Int) {
        if (num > 0) tv_comment.visibility = GONE else {
            tv_comment.visibility = View.VISIBLE
            tv_comment.gravity = Gravity.CENTER
            val params = tv_comment.layoutParams as ConstraintLayout.LayoutParams
            params.width = DensityUtil.getScreenW(context)
            // Height is half of the screen width assigned above, so it does not depend on layout.
            params.height = params.width / 2
            tv_comment.text = "说点什么吧"
            tv_comment.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tv_comment.layoutParams = params

            val lineParams = v_comment_bottom_line.layoutParams as ConstraintLayout.LayoutParams
            lineParams.height = 0
            v_comment_bottom_line.setBackgroundColor(context.resources.getColor(R.color.gacha_interal_line))
            v_comment_bottom_line.layoutParams = lineParams

        }
    }

    // The label offers loading more when the list is non-empty and either fills a page or atTop is
    // not false. So 24 appended comments show the offer, while 10 show the end-of-list text. A
    // null atTop counts like true here, but it does not prepend.
    fun setComments(append: Boolean, comments: List<CommentBean>, atTop: Boolean? = false) {

        if (comments.isNotEmpty() && (comments.size >= commentPageSize || atTop != false)) {
            tv_more.visibility = VISIBLE
            v_more_line.visibility = VISIBLE
            showLoadMoreViewText(false)
        } else {
            tv_more.visibility = VISIBLE
            v_more_line.visibility = GONE
            tv_more.text = "没有更多评论"
            tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Appending with atTop true puts the new comments at index 0, which is how event-driven
        // comments reach the top. A non-append call replaces the whole list.
        if (append) {

            if (atTop == true) {
                commentAdapter?.addData(0, comments)
            } else {
                commentAdapter?.addData(comments)
            }
        } else {
            commentAdapter?.setNewData(comments)
        }

    }

    fun setData(item: PostNew) {

        this.post = item

        (findViewById(R.id.post_new_view) as PostItemNewView?)?.detail = true
        mCommentCount = item.counts?.comments ?: 0
        if (usrId == null) {
            var user = UserManager.currentUser()
            usrId = user?.id?.toLong()
        }

        (findViewById(R.id.post_new_view) as PostItemNewView?)?.mOnPostItemChildViewClickListener =
                mOnPostItemChildViewClickListener


        (findViewById(R.id.post_new_view) as PostItemNewView?)?.bindPost(item, null)

        // The count from the post decides whether the placeholder is shown. A missing count is
        // treated as zero.
        if (post?.counts?.comments != null) {
            setCommentCount(post?.counts?.comments!!)
        } else {
            setCommentCount(0)
        }

        if (mCommentDisposable == null) {

            // Keeps the comment count and list in sync with comments posted to this post
            mCommentDisposable = RxBus.getDefault().toObservable(CommentEvent::class.java)
                    .subscribe {

                        // The filter reads the current post field, so after a later setData the
                        // same subscription follows the new post.
                        if (it.post_id == post?.id) {
                            try {
                                mCommentCount += it.comment_count
                                setCommentCount(mCommentCount)

                                val comment = it.comment
                                if (comment != null) {
                                    // Passing atTop as true shows the load-more text, even though
                                    // this list holds only one comment.
                                    setComments(true, listOf(comment), true)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
        }

    }


        // While loading, the label shows the loading string with no icon. Otherwise it shows the
        // load-more string with a down arrow on its right.
        fun showLoadMoreViewText(isLoading: Boolean) {
            if (isLoading) {

                tv_more.text = context.resources.getString(R.string.loading_now)


                tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);



            } else {
                tv_more.text = context.resources.getString(R.string.load_more_comment)



                val drawableRight = resources.getDrawable(R.mipmap.gacha_sort_down)
                tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);

            }
        }


    fun showRecommentTip(shouldShow: Boolean) {
        tv_title.visibility= if (shouldShow) View.VISIBLE else View.GONE
    }
}
