/*
 * Builds a full post card from a title view, a content area and a footer, choosing the content
 * view by the post's card kind. bindPost stores the post, passes the click listener and position
 * to the title and footer, then clears the content container and adds one new card view for the
 * kind. markFollowed and markUnfollowed flip the follow flag on the stored post and rebind the
 * whole card to redraw it. The detail property, which bindPost does not set, turns off the
 * container tap and hides the footer.
 */
package cc.topop.sellevan.ui.postnew

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.PostCardKind
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.utils.DIntent
import kotlinx.android.synthetic.main.item_view_post_new.view.*
import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener

class PostItemNewView: FrameLayout {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    /**
     * Must be set before bindPost, since bindPost copies it into the child views at bind time;
     * changing it later does not reach them.
     */
    var mOnPostItemChildViewClickListener: OnPostItemChildViewClickListener? = null
    var mPost: PostNew? = null
    /**
     * Position used when the follow methods rebind; bindPost does not assign it, so callers set it
     * themselves.
     */
    var itemCurrentPosition: Int? = null



    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.item_view_post_new, this)
        container?.setOnClickListener {
            // In detail mode, taps on the container do nothing.
            if (!detail){
                DIntent.showPostDetailActivity(context,mPost?.id?.toLongOrNull())
            }
        }
    }

    fun markFollowed() {
        mPost?.let {
            // With no bound post nothing happens; with a null user_relation the card still rebinds
            // but the follow state stays unchanged.
            it.user_relation?.is_following = true
            bindPost(it,itemCurrentPosition)
        }

    }


    fun markUnfollowed() {
        mPost?.let {
            it.user_relation?.is_following = false
            bindPost(it,itemCurrentPosition)
        }
    }

    var detail:Boolean =false
    fun bindPost(item: PostNew, currentPosition: Int?,detail:Boolean?=false) {
        this.mPost = item
        post_title_view?.mOnPostItemChildViewClickListener = mOnPostItemChildViewClickListener
        post_title_view?.bindPost(item,currentPosition,detail)
        post_foot_view?.bind(item,currentPosition)
        // Cleared on every bind, so a rebind, including one from the follow methods, leaves at
        // most one content card.
        post_content_view.removeAllViews()
        // Null content or a kind not listed here leaves the content area empty.
        when (item.content?.kind) {
            PostCardKind.Post_Card_Kind_ZhongCao -> {
                var itemView=ZhongCaoCardView(context)
                itemView.bind(item,this.detail)
                itemView.mOnPostItemChildViewClickListener = mOnPostItemChildViewClickListener
                post_content_view.addView(itemView)
            }
            PostCardKind.Post_Card_Kind_ShouJi -> {
                var shoujiCardView=ShouJiCardView(context)
                shoujiCardView.mOnPostItemChildViewClickListener = mOnPostItemChildViewClickListener
                // Passes bindPost's currentPosition.
                shoujiCardView.bind(item.content?.card,currentPosition)

                post_content_view.addView(shoujiCardView)
            }

            PostCardKind.Post_Card_Kind_JiShou -> {
                var jiShouCardView=JiShouCardView(context)
                // Without a reference, the JiShouCardView is still added but never bound.
                item.reference?.let {
                    jiShouCardView.bind(item.content?.card,it)
                }
                post_content_view.addView(jiShouCardView)
            }
            PostCardKind.Post_Card_Kind_JiaoHuan -> {
                var jiaoHuanView=JiaoHuanCardView(context)
                jiaoHuanView.setData(item.content?.card)
                post_content_view.addView(jiaoHuanView)
            }
            PostCardKind.Post_Card_Kind_DanMu -> {
                var danmuCardView=DanMuCardView(context)
                danmuCardView.setData(item.content?.card?.title)
                post_content_view.addView(danmuCardView)
            }
            // These two kinds reuse ZhongCaoCardView with the same binding as the ZhongCao kind.
            PostCardKind.Post_Card_Kind_JiaoYi,
            PostCardKind.Post_Card_Kind_XiOu -> {
                var itemView=ZhongCaoCardView(context)
                itemView.bind(item,this.detail)
                itemView.mOnPostItemChildViewClickListener = mOnPostItemChildViewClickListener
                post_content_view.addView(itemView)
            }
            else -> {}
        }
        // Applied on every bind, so a change to detail takes effect at the next bindPost.
        post_foot_view?.visibility = if (this.detail)GONE else VISIBLE
        post_foot_view?.mOnPostItemChildViewClickListener = mOnPostItemChildViewClickListener

    }
}
