/*
 * Shows the footer of a post card: the linked reference row (title, price, image), the like count
 * and icon, and the comment count, and keeps them current from like and comment events on RxBus.
 * bind stores the post and position, draws the reference row and counts, and opens a LikeEvent
 * subscription. onAttachedToWindow opens a CommentEvent subscription, and onDetachedFromWindow
 * disposes both. Taps on the comment icon or count open the post detail screen, while taps on the
 * like icon or count go to the listener with the bound post and position. Both event handlers
 * change the bound PostNew's counts in place, so any other holder of that object sees the new
 * values.
 */
package cc.topop.sellevan.ui.postnew

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CommentEvent
import cc.topop.sellevan.bean.local.LikeEvent
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.ext.setPostCardPrice
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.item_post_item_foot_view.view.*
import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener

class PostItemFootView : FrameLayout{
    /**
     * Set by bind and read by the click handlers and both event handlers to decide which post they
     * act on.
     */
    var post: PostNew? = null


    /**
     * Position handed back to the like listener; it starts at 0 and becomes whatever bind
     * receives, which may be null.
     */
    var mCurrentPosition: Int? = 0
    /**
     * Replaced on each attach and disposed on detach, so attach and detach calls are expected to
     * come in pairs.
     */
    var mCommentDisposable: Disposable? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adds comments posted elsewhere to this post's comment count
        mCommentDisposable = RxBus.getDefault()?.toObservable(CommentEvent::class.java)?.subscribe {
            // Only events for the bound post apply; with no post bound, the comparison is against
            // null.
            if (it.post_id==post?.id){
                try {
                    // The event's comment_count is added as a delta, e.g. 5 comments plus an event
                    // count of 1 gives 6; a null comment count throws on !! and the empty catch
                    // leaves the view unchanged.
                    post?.counts?.comments= post?.counts?.comments!!+it.comment_count
                    TLog.d("post_info","post_item and post id = ${post?.id}, post_comment_number = ${post?.counts?.comments}")
                    setCommount(post?.counts?.comments)
                } catch (e: Exception) {
                }
            }
        }

    }
    var mOnPostItemChildViewClickListener: OnPostItemChildViewClickListener? = null
    /**
     * LikeEvent subscription owned by bind, disposed before each rebind and on detach.
     */
    var disposable: Disposable? = null


    /**
     * The layout must be inflated first, because the synthetic view references used below resolve
     * against it.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.item_post_item_foot_view, this)
        val onClickListener = View.OnClickListener {
            // The id string is parsed as a Long, so a non-numeric id passes null.
            DIntent.showPostDetailActivity(context, post?.id?.toLongOrNull(), true)
        }
        iv_post_comment?.setOnClickListener(onClickListener)
        tv_post_comment?.setOnClickListener(onClickListener)
        iv_post_like?.setOnClickListener {
            // The footer does not change the like state here; its display changes only through the
            // LikeEvent handler set up in bind.
            mOnPostItemChildViewClickListener?.onClickLikeButton(post, mCurrentPosition)
        }
        tv_like_number?.setOnClickListener {
            mOnPostItemChildViewClickListener?.onClickLikeButton(post, mCurrentPosition)
        }
    }


    /**
     * A null count sets null text, which the TextView shows as empty.
     */
    private fun setCommount(commect: Int?) {
        tv_post_comment.text = commect?.toString()
    }

    /**
     * The count text is always set, but the icon changes only when is_like is known; a null
     * is_like leaves whatever icon an earlier bind drew.
     */
    private fun setLikeInfo(post: PostNew) {
        tv_like_number.text = post.counts?.likes?.toString()
        val isLike = post.is_like
        if (isLike != null) {
            if (isLike) {
                iv_post_like?.setImageResource(R.mipmap.gacha_like_button_selected)
            } else {
                iv_post_like?.setImageResource(R.mipmap.gacha_like_button_unselected)
            }
        }
    }

    /**
     * Calling bind again disposes the previous like subscription before replacing it.
     */
    fun bind(item: PostNew, currentPosition: Int?) {
        this.post = item
        this.mCurrentPosition = currentPosition
        val reference = item.reference
        // A missing reference or title hides the whole reference row, and the other reference
        // fields are not read.
        if (reference?.title == null) {
            ll_machine.visibility = View.GONE
        } else {
            ll_machine.visibility = View.VISIBLE
            tv_machine.text = reference.title
            ll_machine.setOnClickListener {

                UMengStatistics.getInstance().eventCircleRelateTap(context)
                // An empty uri is passed when the reference has none.
                RouterUtils.startActivity(context, reference.uri ?: "")
            }
            tv_price?.setPostCardPrice(reference.price)
            reference.image?.let {
                LoadImageUtils.loadRoundImage(iv_machine, it)
            }
        }


        setLikeInfo(item)
        setCommount(item.counts?.comments)

        // Mirrors likes made elsewhere on this post's like state and count
        disposable?.dispose()
        disposable = RxBus.getDefault()?.toObservable(LikeEvent::class.java)?.subscribe {
            // runCatching swallows failures such as a null likes count hitting !!, so a bad event
            // leaves the count text unchanged even after the icon was set.
            runCatching {
                if (it.id == post?.id) {
                    if (it.like) {
                        // This updates iv_post_like, the same view setLikeInfo draws into.
                        iv_post_like?.setImageResource(R.mipmap.gacha_like_button_selected)
                        // When is_like is null, the icon still updates but the count and the flag
                        // stay as they are.
                        if (post?.is_like != null) {
                            if (post?.is_like!! == false) {
                                // The count moves only on a real change of state: 10 likes with
                                // is_like false plus a like event gives 11 and true, and a second
                                // like event keeps 11.
                                post?.counts?.likes = post?.counts?.likes!! + 1
                                post?.is_like = true
                                tv_like_number.text = post?.counts?.likes?.toString()
                            }
                        }

                    } else {
                        iv_post_like?.setImageResource(R.mipmap.gacha_like_button_unselected)
                        if (post?.is_like != null) {
                            if (post?.is_like!! == true) {
                                post?.counts?.likes = post?.counts?.likes!! - 1
                                post?.is_like = false
                                tv_like_number.text = post?.counts?.likes?.toString()
                            }
                        }

                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops both events from writing into a detached view; the like subscription is created
        // again only by the next bind.
        disposable?.dispose()
        mCommentDisposable?.dispose()
    }


}
