/*
 * Binds one collection entry into a list row. It loads the entry's head image and drives a
 * progress bar from current and total, with a bar drawable chosen from those same two counts. It
 * also shows a "current/total" label, the title and an activity badge.
 */
package cc.topop.sellevan.ui.mine.illustration.view.adapter

import android.widget.ImageView
import android.widget.ProgressBar

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.IllustrationResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class IllustrationAdapter :
    BaseQuickAdapter<IllustrationResponseBean.CollectBean, BaseViewHolder>(R.layout.item_illustration_layout) {

    override fun convert(helper: BaseViewHolder, item: IllustrationResponseBean.CollectBean) {
        val mItemIvCollectPhoto = helper.getView<ImageView>(R.id.iv_content)
        LoadImageUtils.loadImage(
            mItemIvCollectPhoto,
            item.head
        )
        val mItemCollectProgressBar = helper.getView<ProgressBar>(R.id.item_collect_progressBar)
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max, which defaults to 100. For example, with total 150 and current 120, setting max
        // first keeps a progress of 120; setting progress first would clamp it to 100.
        mItemCollectProgressBar.max = item.total
        mItemCollectProgressBar.progress = item.current
        val showProgressDrawable = item.getShowProgressDrawable(item.current, item.total)
        mItemCollectProgressBar.progressDrawable =
            mContext.resources.getDrawable(showProgressDrawable)
        helper.setText(R.id.item_tv_collect_name, "test")
        // With current 3 and total 10, the label reads "3/10".
        helper.setText(R.id.tv_progress_rate, "${item.current}/${item.total}")
        // A null title becomes an empty string. Because this call comes after the earlier one, it
        // decides the name that is shown.
        helper.setText(R.id.item_tv_collect_name, item.title ?: "")
        helper.setVisible(R.id.iv_collect_label, item.isActivity)
    }

}
