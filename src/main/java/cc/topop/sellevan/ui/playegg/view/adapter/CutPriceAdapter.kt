/*
 * Binds bargain entries. Each row first registers child click listeners for the invite, help-cut,
 * play and cancel buttons, which BaseQuickAdapter passes to its item-child click listener. It then
 * fills in the title, a "now/max_discount" price label, a progress bar and a center-cropped image.
 */
package cc.topop.sellevan.ui.playegg.view.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CutPriceResponseBean
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CutPriceAdapter : BaseQuickAdapter<CutPriceResponseBean.DiscountsBean, BaseViewHolder>(R.layout.item_cut_price) {
    override fun convert(helper: BaseViewHolder, item: CutPriceResponseBean.DiscountsBean) {

        // addOnClickListener returns the same holder, so the apply block keeps chaining calls on
        // that holder.
        helper.addOnClickListener(R.id.tv_invite).apply {
            addOnClickListener(R.id.tv_left_man_help_cut)
            addOnClickListener(R.id.tv_play_egg)
            addOnClickListener(R.id.cacel_bt)//取消砍价按钮
            setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_discount, ConvertUtil.convertPrice(item.now) + "/" + ConvertUtil.convertPrice(item.max_discount))
            val progress: ProgressBar = helper.getView(R.id.pb_progressBar)
            // The bar's range is max_discount and its progress is now. For example, now 300 with
            // max 1000 fills 30% of the bar.
            progress.max = item.max_discount
            progress.progress = item.now
            val image: ImageView = helper.getView(R.id.iv_avatar)
            LoadImageUtils.loadImageCenterCrop(image, item.image)
        }
    }


}
