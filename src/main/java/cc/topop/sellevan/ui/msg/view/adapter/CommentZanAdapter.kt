/*
 * Binds like and comment notifications into item_comment_zan rows. The mode value picks each row's
 * label text, and the row's position decides whether the top and bottom separators appear.
 */
package cc.topop.sellevan.ui.msg.view.adapter

import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MessageResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CommentZanAdapter :
    BaseQuickAdapter<MessageResponseBean.NotificationsBean, BaseViewHolder>(R.layout.item_comment_zan) {
    // 1: likes, otherwise comments/replies
    var mode: Int = 2

    /**
     * Only stores the mode, so rows already bound keep their old labels until they are bound
     * again.
     */
    fun changeType(type: Int) {
        mode = type
    }

    override fun convert(helper: BaseViewHolder, item: MessageResponseBean.NotificationsBean) {
        // Header rows are subtracted so that the top separator shows only on the first data row.
        val index = helper.layoutPosition - headerLayoutCount
        if (index == 0) {
            helper.getView<View>(R.id.v_top_ge).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.v_top_ge).visibility = View.GONE
        }
        // Like mode leaves tv_content untouched. Comment mode fills tv_content and uses the reply
        // label only when comment_type is 1.
        if (mode == 1) {
            helper.setText(
                R.id.tv_comment_label,
                "赞了你的" + if (item.comment_type == 0) "动态" else "评论"
            )
        } else {
            helper.setText(R.id.tv_content, item.content).setText(
                R.id.tv_comment_label,
                if (item.comment_type == 1) "回复了你的评论" else "评论了你的动态"
            )
        }
        item.from?.let {
            helper.setText(R.id.tv_title, it.nickname)
            val avatar = helper.getView<ImageView>(R.id.iv_avatar)
            LoadImageUtils.loadCircleImage(avatar, it.image)
        }
        // 图片封面
        val ivContent = helper.getView<ImageView>(R.id.iv_content)
        LoadImageUtils.loadImageCenterCrop(
            ivContent,
            item.thumbnail
        )
        // create_at is scaled from seconds to milliseconds, so 1,000 becomes 1,000,000. With
        // BRVAH's setGone, true shows the view, so the bottom separator appears on all rows but
        // the last, and the image appears only when thumbnail is not blank.
        helper.setText(R.id.tv_time,TimeUtils.getTime(item.create_at * 1000, TimeUtils.DEFAULT_DATE_FORMAT))
            .setGone(R.id.view_bottom_ge, helper.adapterPosition != data.size - 1)
            .setGone(R.id.iv_content, item.thumbnail.isNullOrBlank().not())
    }

}
