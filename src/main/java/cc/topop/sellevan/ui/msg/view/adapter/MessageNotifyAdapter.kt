/*
 * Binds notification rows of three kinds, chosen by each item's itemType. Two kinds share the
 * cover layout and the third uses the thumb layout. convert first sets up the center image for the
 * kind, then fills the title, message, time, detail button and separators the same way for every
 * kind.
 */
package cc.topop.sellevan.ui.msg.view.adapter

import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MessageNotifyType
import cc.topop.sellevan.bean.responsebean.MessageResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.ArrayList

class MessageNotifyAdapter : BaseMultiItemQuickAdapter<MessageResponseBean.NotificationsBean, BaseViewHolder>(ArrayList()) {
    /**
     * Each type must be registered here before an item of that type is bound. NO and COVER map to
     * the same layout, so only convert tells them apart.
     */
    init {
        addItemType(MessageNotifyType.NOTIFYBEAN_IMG_TYPE_NO,R.layout.item_message_cover)
        addItemType(MessageNotifyType.NOTIFYBEAN_IMG_TYPE_COVER,R.layout.item_message_cover)
        addItemType(MessageNotifyType.NOTIFYBEAN_IMG_TYPE_THUMB,R.layout.item_msg_thumb)
    }
    override fun convert(helper: BaseViewHolder, item: MessageResponseBean.NotificationsBean) {
        // An itemType that matches no branch leaves the center image as it was.
        when (item.itemType) {
            // no image
            MessageNotifyType.NOTIFYBEAN_IMG_TYPE_NO -> {
                // The image is hidden explicitly because a row reused from a cover item may still
                // have it visible.
                helper.getView<View>(R.id.iv_center_img).visibility = View.GONE
            }
            // cover image
            MessageNotifyType.NOTIFYBEAN_IMG_TYPE_COVER -> {
                // The image is made visible again, since a reused no-image row may have left it
                // gone.
                helper.getView<View>(R.id.iv_center_img).visibility = View.VISIBLE
                // 图片封面
                val ivContent = helper.getView<ImageView>(R.id.iv_center_img)
                LoadImageUtils.loadImageCenterCrop(
                    ivContent,
                    item.cover
                )
            }
            // thumbnail image
            MessageNotifyType.NOTIFYBEAN_IMG_TYPE_THUMB -> {
                // Same as the cover branch, but it loads item.thumbnail into the thumb layout.
                helper.getView<View>(R.id.iv_center_img).visibility = View.VISIBLE
                // 图片封面
                val ivContent = helper.getView<ImageView>(R.id.iv_center_img)
                LoadImageUtils.loadImageCenterCrop(
                    ivContent,
                    item.thumbnail
                )
            }
        }
        // The detail button shows only when target_uri is not empty, and it is registered for
        // child clicks, which the fragment's child-click listener receives. The top separator
        // shows only at position 0, and the bottom separator shows on every row except the last.
        helper.setText(R.id.tv_title,item.title)
            .setText(R.id.tv_msg,item.content)
            .setText(R.id.tv_time,TimeUtils.getTimeBySecond(item.create_at))
            .setGone(R.id.tv_see_detail,item.target_uri.isNullOrEmpty().not())
            .addOnClickListener(R.id.tv_see_detail)
            .setGone(R.id.view_bottom_ge, helper.adapterPosition != data.size - 1)
            .setGone(R.id.v_top_ge, helper.adapterPosition == 0)
    }
}
