/*
 * Binds each post into a feed row: the author header and caption, VIP styling, an optional
 * referenced product block, counts, and a nested image grid backed by PostImageAdapter. convert
 * hands the detail flag to setConvertData, which fills the header through bindUserAndCaption and
 * then the rest. Button taps are registered as child clicks for the host's child click listener,
 * while image taps are handled by the nested adapter.
 */
package cc.topop.sellevan.ui.post.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.widget.PostTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Date

class PostListAdapter2 : BaseQuickAdapter<PostNew, BaseViewHolder>(R.layout.item_post_list) {
    /**
     * When true, timestamps use the date-only format instead of relative time.
     */
    var detail = false
    var fromUserPage = false
    override fun convert(helper: BaseViewHolder, item: PostNew) {
        setConvertData(mContext, helper, item, detail)
    }

    /**
     * 帖子流列表item中，用户信息和帖子内容 bindview.
     */
    /**
     * 评论列表item中，用户信息和评论内容 bindview
     *
     */
    fun bindUserAndCaption(
            context: Context,
            helper: BaseViewHolder,
            avatarImg: String? = null,
            nickName: String? = null,
            create_at: Long? = null,
            msgCaption: String? = null,
            isTop:Boolean,
            isDetail: Boolean,
            iscomment: Boolean,
    ) {
        LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_avatar), avatarImg)
        helper.setText(R.id.tv_nick_name, nickName)
                .setText(R.id.tv_timeline, if (isDetail) {
                    TimeUtils.getTime((create_at ?: 0) * 1000L, TimeUtils.DATE_FORMAT_DATE)
                } else if (iscomment) {
                    TimeUtils.getTime((create_at ?: 0) * 1000L, TimeUtils.DEFAULT_DATE_FORMAT)
                } else {
                    TimeUtils.friendlyTime(Date(((create_at
                            ?: 0).toLong() * 1000L)))
                })

        // The leading space separates the pin label from the text when isTop is set.
        val caption = " $msgCaption"
        val postTextView = helper.getView<View>(R.id.tv_msg) as PostTextView
        if (isTop) {
            postTextView.setPostText("置顶$caption")
        } else {
            postTextView.setPostText(caption)
        }

        // setGone shows the view when the flag is true, so the caption view is visible only for a
        // non-blank caption.
        helper.setGone(R.id.tv_msg, !(msgCaption.isNullOrBlank()))
    }

    /**
     * 评论item 和 帖子item bindview.
     */
    fun setConvertData(context: Context, helper: BaseViewHolder, item: PostNew, isDetail: Boolean) {

        bindUserAndCaption(context,helper, item.user?.image, item.user?.nickname, item.create_at, item.caption,item.is_top == true,isDetail, false)

        //添加vip相关
        if (item?.user?.is_vip == true) {
            // Both branches set the badge and name color, so a reused row never keeps the previous
            // post's VIP styling.
            helper?.setGone(R.id.iv_vip_background, true)
            helper?.setTextColor(R.id.tv_nick_name, Color.parseColor("#FF5A5A"))
        } else {
            helper?.setGone(R.id.iv_vip_background, false)
            helper?.setTextColor(R.id.tv_nick_name, Color.parseColor("#333333"))
        }

        LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.iv_reference_avatar), item.reference?.image)

        // The reference block is shown only when the post has a reference, and a missing price is
        // converted as 0.
        helper.setText(R.id.tv_reference_title, item.reference?.title)
            .setText(R.id.tv_reference_price, "￥" + ConvertUtil.convertPrice(item.reference?.price ?: 0))
            .setText(R.id.tv_like_count, item.counts?.likes.toString())
            .setText(R.id.tv_comment_count, item.counts?.comments.toString())
            .setGone(R.id.include_inner_reference, item.reference != null)
            .addOnClickListener(R.id.con_post_comment)
            .addOnClickListener(R.id.con_post_like)
            .addOnClickListener(R.id.iv_avatar)
            .addOnClickListener(R.id.include_inner_reference)
            .addOnClickListener(R.id.con_post_share)
            .addOnClickListener(R.id.tv_msg)
            .setGone(R.id.tv_offical, item.isOfficial)
            .setText(R.id.tv_user_level, item.user?.level?.let { "Lv$it" } ?: "")

        helper.getView<View>(R.id.iv_like).isSelected = item.is_like
        helper.getView<View>(R.id.tv_like_count).isSelected = item.is_like

        (helper.getView<View>(R.id.postImgRecy) as RecyclerView).apply {
            // Because apply is inline, this return leaves setConvertData itself, so nothing below
            // runs for a post without images.
            if (item!!.images.isNullOrEmpty()) {
                gone()
                return
            }
            visible()
            // More than one image gives a three-column grid, while a single image gets one column
            // spanning the row.
            layoutManager = GridLayoutManager(this.context, if (item!!.images!!.size > 1) {
                3
            } else {
                item!!.images!!.size
            })
            // The decoration is added only once per RecyclerView, since a reused view would
            // otherwise stack the spacing.
            if (item!!.images!!.size > 1 && itemDecorationCount == 0) {
                addItemDecoration(GridItemDecoration.Builder(this.context)
                        .size(DensityUtil.dip2px(this.context, 6f))
                        .setHor(true)
                        .setBorder(true)
                        .color(Color.TRANSPARENT)
                        .build())
            }
            // pad the image list with blank entries so the grid rows come out full
            val imgUrl = item!!.images?.firstOrNull()
            if (!imgUrl.isNullOrBlank()) {
                // Blank strings are written into the post's own list, which must be an ArrayList
                // at runtime. Sizes 2, 4, 5, 7 and 8 grow to 3, 6, 6, 9 and 9. The padded sizes
                // fall outside these cases, so binding the same post again adds nothing.
                when (item!!.images!!.size) {
                    2 -> (item!!.images as ArrayList<String>).add("")

                    4, 7 -> {
                        (item!!.images as ArrayList<String>).add("")
                        (item!!.images as ArrayList<String>).add("")
                    }

                    5, 8 -> (item!!.images as ArrayList<String>).add("")
                }
            }

            // A new nested adapter is built on every bind, and tapping one of its blank cells
            // opens the post detail page.
            adapter = PostImageAdapter(item!!, context, item!!.images)
        }
    }
}
