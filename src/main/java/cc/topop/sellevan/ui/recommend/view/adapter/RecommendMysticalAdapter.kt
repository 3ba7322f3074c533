/*
 * Keeps MysticalAdapter's binding but makes each card half the screen width and sets horizontal
 * margins by list position: medium on the left for the first card, medium on the right for the
 * last, small on the left elsewhere.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MysticalMachine
import cc.topop.sellevan.common.utils.DensityUtil
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 神秘榜
 */
class RecommendMysticalAdapter: MysticalAdapter() {

    override fun convert(helper: BaseViewHolder?, item: MysticalMachine?) {
        super.convert(helper, item)
        // super already returns early on a null item, and this check guards the helper use below.
        if(helper == null) return


        helper.getView<ConstraintLayout>(R.id.container)?.let {
            (it.layoutParams as RecyclerView.LayoutParams).run {
                width = (DensityUtil.getScreenW(mContext)*1.0f/2).toInt()

                // The right margin is reset on every bind because recycled holders keep their old
                // params.
                this.rightMargin = 0
                if (helper.adapterPosition == 0) {
                    this.leftMargin = mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
                } else if (helper.adapterPosition == mData.size - 1) {
                    this.leftMargin = mContext.resources.getDimension(R.dimen.gacha_interval_small).toInt()
                    this.rightMargin = mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
                } else {
                    this.leftMargin = mContext.resources.getDimension(R.dimen.gacha_interval_small).toInt()
                }
            }
        }
    }
}
