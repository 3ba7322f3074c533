/*
 * Reuses the hot-machine binding and then gives each card a fixed dp_105 width with
 * medium-interval margins. Only a container whose layout params are RecyclerView.LayoutParams gets
 * the margin and width change. The cover image width is set to dp_105 either way. A null context
 * gives 0 for every size.
 */
package cc.topop.sellevan.ui.bradelia.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.BradeLiaHotMachine

import com.chad.library.adapter.base.BaseViewHolder

class BradeLiaHotMachineHeadAdapter : BradeLiaHotMachineAdapter() {

    override fun convert(helper: BaseViewHolder?, item: BradeLiaHotMachine?) {
        super.convert(helper, item)

        var layoutParams =
            helper?.getView<ConstraintLayout>(R.id.ccl_container)?.layoutParams

        if (layoutParams is RecyclerView.LayoutParams) {

            layoutParams.topMargin =
                mContext?.resources?.getDimension(R.dimen.gacha_interval_medium)?.toInt() ?: 0
            layoutParams.leftMargin =
                mContext?.resources?.getDimension(R.dimen.gacha_interval_medium)?.toInt() ?: 0

            // Only the last two positions get a right margin. With 6 items, positions 4 and 5 get
            // it, and positions 0 to 3 are set to 0, which also clears a margin left on a recycled
            // view.
            if (helper?.adapterPosition == data.size - 1 || helper?.adapterPosition == data.size - 2) {
                layoutParams.rightMargin =
                    mContext?.resources?.getDimension(R.dimen.gacha_interval_medium)?.toInt() ?: 0
            } else {
                layoutParams.rightMargin = 0
            }
            layoutParams.width =
                mContext?.resources?.getDimension(R.dimen.dp_105)?.toInt() ?: 0
        }

        helper?.getView<ImageView>(R.id.iv_cover)?.let {
            it.layoutParams?.let {
                it.width = mContext?.resources?.getDimension(R.dimen.dp_105)?.toInt() ?: 0
            }
        }
    }
}
