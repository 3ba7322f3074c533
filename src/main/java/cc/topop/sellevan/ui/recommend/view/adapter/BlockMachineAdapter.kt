/*
 * Binds each Machine to a horizontal card showing a price with an enlarged first character, a
 * cover image, a title, and outer margins that depend on where the card sits in the list. All the
 * work happens in convert, which the base adapter calls for each visible row. The container is
 * also registered as a child click target, so taps are reported through the base adapter's
 * child-click callback rather than handled here.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BlockMachineAdapter : BaseQuickAdapter<Machine, BaseViewHolder>(R.layout.item_block_machine) {
    override fun convert(helper: BaseViewHolder?, item: Machine?) {
        if (item != null) {
            val price = item.price
            val priceText = SpannableStringBuilder(mContext.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(price))
            // The size span covers only index 0 to 1, so just the first character of the money
            // label is drawn at the title font size, while the rest keeps the view's own size.
            priceText.setSpan(AbsoluteSizeSpan( mContext.resources.getDimension(R.dimen.gacha_font_title_1).toInt()),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper?.setText(R.id.item_explore_cover_price, priceText)
        }
        if (item != null ) {
            item.head?.let {
                helper?.getView<ImageView>(R.id.iv_bg)?.let {iv->
                    LoadImageUtils.loadImage(iv, it)
                }

            }
        }
        item?.title?.let { helper?.setText(R.id.tv_title, it) }
        helper?.getView<ConstraintLayout>(R.id.container)?.let {
            val params = it.layoutParams as RecyclerView.LayoutParams
            params.rightMargin = 0
            // With three items, position 0 gets a medium left margin, position 1 a small left
            // margin, and position 2 a small left plus a medium right margin; a single item only
            // takes this first branch.
            if (helper.adapterPosition == 0) {
                params.leftMargin = mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
            } else if (helper.adapterPosition == mData.size - 1) {
                params.leftMargin = mContext.resources.getDimension(R.dimen.gacha_interval_small).toInt()
                params.rightMargin = mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
            } else {
                // Middle cards keep the rightMargin cleared above, since
                // only leftMargin is set here.
                params.leftMargin = mContext.resources.getDimension(R.dimen.gacha_interval_small).toInt()
            }
            it.layoutParams = params
        }
        helper?.addOnClickListener(R.id.container)
    }
}
