/*
 * Shows a post detail's comment list, choosing comment rows or post rows by each item's itemType.
 * Comment rows are filled by bindCommentHolder, which sets the avatar, name, level, badges, time
 * and an optional quoted reply. It routes clicks to OnCommentClickListener with the holder's
 * adapter position. Post rows reuse PostItemNewView and receive the shared child-click listener on
 * each bind. Because rows are recycled, most visibility settings in a comment row are written in
 * both branches of each check.
 */
package cc.topop.sellevan.ui.post.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.local.PostListRecommendHead
import cc.topop.sellevan.bean.local.PostListType
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.ext.setOfficialDrawable
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.postnew.PostItemNewView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener

/**
 * describe: 评论界面
 **/
class PostCommentAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
  /**
   * Receives comment clicks, avatar clicks and long presses. When it is null, those gestures do
   * nothing.
   */
  var mOnItemClickListener: OnCommentClickListener? = null

  var mOnPostItemChildViewClickListener: OnPostItemChildViewClickListener? = null

  init {
    addItemType(PostListType.type_Comment, R.layout.item_post_detail_comment)
    addItemType(PostListType.type_Post, R.layout.item_post)
  }

  /**
   * Builds the left-aligned text view that holds a quoted reply inside the reply LinearLayout. Its
   * text size is gacha_font_content, applied in pixels.
   */
  private fun createCommentTextView(context: Context): TextView {
    return TextView(context).apply {
      layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      ).also {
        it.gravity = Gravity.LEFT
      }
      setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        mContext.resources.getDimensionPixelSize(R.dimen.gacha_font_content).toFloat()
      )
      setTextColor(mContext.resources.getColor(R.color.font_default))
    }
  }

  override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
    // Dispatch uses the item's own itemType, and each branch also checks the item's class before
    // binding.
    when (item?.itemType) {
      PostListType.type_Comment -> {
        if (holder != null && item != null && item is CommentBean) {
          bindCommentHolder(holder, item)
        }
      }
      PostListType.type_NoData -> {
        if (holder != null && item != null && item is PostListRecommendHead) {
          holder.setText(R.id.tv_title, item.title)
        }
      }
      PostListType.type_Post -> {
        if (holder != null && item != null && item is PostNew) {
          val postView = holder.getView<PostItemNewView>(R.id.post_item)
          postView.mOnPostItemChildViewClickListener = mOnPostItemChildViewClickListener
          // The index passed to bindPost leaves out header rows. For example, adapter position 4
          // with one header becomes 3.
          postView?.bindPost(item,holder.adapterPosition - headerLayoutCount)
        }
      }
    }
  }


  private fun bindCommentHolder(holder: BaseViewHolder, bean: CommentBean) {
    //加载头像
    val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
    LoadImageUtils.loadCircleImage(ivAvatar, bean.user?.image)
    ivAvatar.setOnClickListener { dispatchAvatarClick(holder, bean, it) }
    val level = bean.user?.level
    //加载昵称
    holder.setText(R.id.tv_name, bean.user?.nickname)
    //加载回复内容
    holder.setText(R.id.tv_content, bean.content)
    //加载 lv
    holder.setText(R.id.tv_user_lv, "Lv$level")

    // Official users show the official badge in place of the level and get their own name color.
    // The VIP pendant and role views are not touched here, so they keep whatever an earlier bind
    // of the recycled row set.
    if (bean.user?.is_official == true) {
      //官方按钮
      holder.setGone(R.id.tv_offical, true)
      //加载 lv
      holder.setGone(R.id.tv_user_lv, false)
      //官方按钮
      holder.getView<TextView>(R.id.tv_offical).setOfficialDrawable()
      //官方用户
      holder.setTextColor(
        R.id.tv_name,
        mContext.resources.getColor(R.color.gacha_color_post_official_user_name)
      )
    } else {
      //官方按钮
      holder.setGone(R.id.tv_offical, false)
      //加载 lv
      holder.setGone(R.id.tv_user_lv, true)
      // For non-official users, VIP status shows both the role icon and the pendant and uses the
      // membership red name color. Otherwise both views are hidden and the name uses the dark font
      // color.
      if (bean.user?.is_vip == true) {
        holder.setGone(R.id.iv_user_role, true)
        holder.setGone(R.id.iv_vipPendant, true)
        holder.setTextColor(
          R.id.tv_name,
          mContext.resources.getColor(R.color.gacha_color_membership_card_red)
        )
      } else {
        holder.setGone(R.id.iv_vipPendant, false)
        holder.setGone(R.id.iv_user_role, false)
        holder.setTextColor(
          R.id.tv_name,
          mContext.resources.getColor(R.color.gacha_color_font_dark)
        )
      }
    }
    // create_at is multiplied by 1000 before formatting, so 1500 becomes 1500000. Nothing is set
    // when it is null, so a recycled row keeps its old time.
    bean.create_at?.toLong()?.let {
      val time = TimeUtils.getTime(it * 1000)
      holder.setText(R.id.tv_time, time)
    }

    holder.getView<ConstraintLayout>(R.id.container).setOnClickListener {
      dispatchItemClick(holder, bean, it)
    }

    holder.getView<ConstraintLayout>(R.id.container).setOnLongClickListener {
      dispatchLongItemClick(holder, bean, it)
    }

    //如果回复的不为空
    val llReply = holder.getView<LinearLayout>(R.id.fl_reply)
    // Clearing first keeps a recycled row from stacking reply views left over from its earlier
    // comments.
    llReply.removeAllViews()
    if (bean.reply != null) {
      val reply = bean.reply
      // Only the "@nickname:" prefix is bold. For example, nickname Ann and content hi give
      // "@Ann:hi", with characters 0 to 5 in bold.
      val prefix = "@" + reply?.user?.nickname + ":"
      val replyText = prefix + reply?.content
      val stringBuilder = SpannableStringBuilder(replyText)
      val span = StyleSpan(Typeface.BOLD)
      stringBuilder.setSpan(span, 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      val textView = createCommentTextView(mContext).apply {
        val smallPadding = mContext.resources.getDimensionPixelSize(R.dimen.gacha_interval_small)
        setPadding(smallPadding, smallPadding, smallPadding, smallPadding)
        text = stringBuilder
      }
      llReply.addView(textView)
      llReply.visibility = View.VISIBLE
    } else {
      llReply.removeAllViews()
      llReply.visibility = View.GONE
    }

    //如果是第一条
    if (holder.adapterPosition == 0) {
      // The divider above a comment is hidden only for the row at adapter position 0.
      holder.setVisible(R.id.view_top_line, false)
    } else {
      holder.setVisible(R.id.view_top_line, true)
    }

  }


  interface OnCommentClickListener {
    fun onItemClick(position: Int, item: CommentBean)
    fun onAvatarClick(position: Int, item: CommentBean)
    fun onLongItemClick(position: Int, item: CommentBean)
  }

  /**
   * The reported position is the holder's adapter position, which counts any header rows.
   */
  private fun dispatchItemClick(holder: BaseViewHolder, bean: CommentBean, it: View?) {
    mOnItemClickListener?.onItemClick(holder.adapterPosition, bean)
  }

  private fun dispatchAvatarClick(holder: BaseViewHolder, bean: CommentBean, it: View?) {
    mOnItemClickListener?.onAvatarClick(holder.adapterPosition, bean)
  }

  //长按 item
  private fun dispatchLongItemClick(holder: BaseViewHolder, bean: CommentBean, it: View) : Boolean {
    mOnItemClickListener?.onLongItemClick(holder.adapterPosition, bean)
    // Returning true consumes the long press, so the container's click listener does not also
    // fire.
    return true
  }

}
