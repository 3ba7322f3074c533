/*
 * Shows feedback image URLs as a list and passes each tap, with the whole data list and the tapped
 * index, to whichever OnImageClickListener is set.
 */
package cc.topop.sellevan.ui.mine.setting.adapter

import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder


class FeedbackImageAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_image) {
    /**
     * Stays null until assigned; taps before then do nothing.
     */
    var mIImageListClickListener: OnImageClickListener? = null
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.getView<ImageView>(R.id.iv_image)?.let {
            LoadImageUtils.loadImage(it, item)
        }
    }

    init {
        setOnItemClickListener { _, _, position ->
            mIImageListClickListener?.onClick(data, position)
        }
    }
}
