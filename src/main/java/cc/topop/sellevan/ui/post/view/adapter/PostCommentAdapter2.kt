/*
 * Binds each comment to a row. A throwaway PostListAdapter2 fills the shared author and caption
 * views, then convert adjusts the row for comment display, the reply preview, official and VIP
 * styling, and the like state and counts. Row, long-press, avatar and nickname taps each go
 * through a private handler to the optional mOnItemClickListener, using a position counted in data
 * terms. The like area instead uses the base adapter's child-click callback, registered through
 * addOnClickListener.
 */
package cc.topop.sellevan.ui.post.view.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.common.ext.viewExt.invisible
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PostCommentAdapter2 : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_post_detail_comment2) {

    /**
     * Receives row, long-press and avatar callbacks; while it is null, taps reach no one, but long
     * presses are still consumed.
     */
    var mOnItemClickListener: OnCommentActionListener? = null

    /**
     * Nickname taps are also reported as onAvatarClick, so there is no separate nickname callback.
     */
    interface OnCommentActionListener{
        fun onItemClick(position: Int, item: CommentBean)
        fun onLongItemClick(position: Int, item: CommentBean)
        fun onAvatarClick(position: Int, item: CommentBean)
    }

    override fun convert(helper: BaseViewHolder, item: CommentBean) {
        PostListAdapter2().bindUserAndCaption(
                mContext,
                helper,
                item.user?.image,
                item.user?.nickname,
                item.create_at,
                item.content,
                isTop = false,
                isDetail = false,
                iscomment = true
        )

        // setGone shows a view when the flag is true and removes it from layout otherwise. The
        // comment text moves into the user-aligned view, the reply block appears only when a reply
        // exists, and the official badge only for official users.
        helper.setGone(R.id.tv_msg, false)
                .setGone(R.id.tv_msg_align_user_left, true)
                .setText(R.id.tv_msg_align_user_left, item.content)
                .setGone(R.id.replyLayout,item.reply != null)
                .setGone(R.id.tv_level, false)
                .setGone(R.id.tv_offical, item.user?.is_official == true)
                .setText(R.id.tv_comment_count, item.comments.toString())
                .setText(R.id.tv_like_count, item.likes.toString())
                .addOnClickListener(R.id.con_post_like)

        // The like icon and the like count both take their selected state from is_like; a null
        // is_like counts as not liked.
        helper.getView<ImageView>(R.id.iv_like).isSelected = item.is_like == true

        helper.getView<TextView>(R.id.tv_like_count).isSelected = item.is_like == true

        // Both branches set backdrop visibility and nickname colour, because recycled rows would
        // otherwise keep a previous user's VIP styling.
        if (item.user?.is_vip == true){
            val image = helper.getView<View>(R.id.postDetailAvatarBack)
            image.visible()
            helper.setTextColor(R.id.tv_nick_name, Color.parseColor("#FF5A5A"))
        }else {
            val image = helper.getView<View>(R.id.postDetailAvatarBack)
            image.invisible()
            helper.setTextColor(R.id.tv_nick_name, Color.parseColor("#333333"))
        }
        // Position is relative to data, not the adapter, because header views shift
        // adapterPosition; it is read when the click happens, so inserts above the row after
        // binding are reflected.
        val i = { helper.adapterPosition - headerLayoutCount }
        // With no reply these views keep older text, but the reply layout is already hidden by the
        // setGone chain above.
        item.reply?.apply {
            helper.setText(R.id.replyName,"@${user?.nickname}:")
                    .setText(R.id.replyContent,content)
        }

        helper.itemView.setOnClickListener {
            handleItemClick(i(), item, it)
        }
        helper.itemView.setOnLongClickListener {
            handleLongItemClick(i(), item, it)
        }

        LoadImageUtils.loadCircleImage(helper.getView(R.id.iv_avatar), item.user?.image)
        helper.getView<ImageView>(R.id.iv_avatar).setOnClickListener {
            handleAvatarClick(i(), item, it)
        }
        helper.getView<TextView>(R.id.tv_nick_name).setOnClickListener {
            handleNickNameClick(i(), item, it)
        }
    }

    private fun handleNickNameClick(position: Int, item: CommentBean, view: View){
        mOnItemClickListener?.onAvatarClick(position, item)
    }

    private fun handleItemClick(position: Int, item: CommentBean, view: View) {
        mOnItemClickListener?.onItemClick(position, item)
    }

    /**
     * Returning true consumes the long press, so a normal click does not follow it.
     */
    private fun handleLongItemClick(position: Int, item: CommentBean, view: View): Boolean {
        mOnItemClickListener?.onLongItemClick(position, item)
        return true
    }

    private fun handleAvatarClick(position: Int, item: CommentBean, view: View) {
        mOnItemClickListener?.onAvatarClick(position, item)
    }



}
