/*
 * Binds each Machine to a card whose image and title are sized so that three cards and four gaps
 * span the screen width. It sets the title, the cover image and a price whose first character is
 * drawn at a small fixed font size. Only the first card gets a left margin.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MachineBlockAdapter : BaseQuickAdapter<Machine, BaseViewHolder>(R.layout.item_layout_recommand_machine_block) {
    override fun convert(helper: BaseViewHolder?, item: Machine?) {
        helper?.setText(R.id.tv_title, item?.title)
        val iv = helper?.getView<ImageView>(R.id.iv_bg)
        val tv = helper?.getView<TextView>(R.id.tv_title)
        val tvParams = tv?.layoutParams
        tvParams?.let {
            // Screen width minus four gaps, divided by three: with a 1080 px screen and 12 px
            // gaps, (1080 - 48) / 3 = 344 px. The title uses the same width as the image so the
            // two line up.
            it.width = (DensityUtil.getScreenW(mContext) - mContext.resources.getDimension(R.dimen.gacha_space_small_x).toInt() * 4) / 3
        }
        val params = iv?.layoutParams as ConstraintLayout.LayoutParams
        params.width = (DensityUtil.getScreenW(mContext) - mContext.resources.getDimension(R.dimen.gacha_space_small_x).toInt() * 4) / 3
        params.rightMargin = mContext.resources.getDimension(R.dimen.gacha_space_small_x).toInt()
        // Every card keeps a right gap and only position 0 adds a left gap, so the four gaps are
        // the first card's left gap plus three right gaps.
        if (helper?.adapterPosition == 0) {
            params.leftMargin = mContext.resources.getDimension(R.dimen.gacha_space_small_x).toInt()
        } else {
            params.leftMargin = 0
        }

        if (item != null && iv != null) {
            item.head?.let {
                LoadImageUtils.loadImage(iv, it)
            }
        }
        if (item != null) {
            var p=item.price
            val pa = SpannableStringBuilder(mContext.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(p))
            pa.setSpan(AbsoluteSizeSpan(mContext.resources.getDimension(R.dimen.font_small_12).toInt()), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper?.setText(R.id.item_explore_cover_price, pa)
        }
    }
}
