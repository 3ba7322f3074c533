/*
 * Adjusts the level rows drawn by ExperenceAdapter. After the base binding, it gives only the
 * first row a top margin and hides its divider line, while every other row gets a zero margin and
 * a visible, recoloured divider.
 */
package cc.topop.sellevan.ui.noob.view

import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.ui.mine.experence.view.adapter.ExperenceAdapter

import com.chad.library.adapter.base.BaseViewHolder
import com.freddy.silhouette.R

class NoobLevelAdapter : ExperenceAdapter() {
    override fun convert(helper: BaseViewHolder, item: ExperenceResponseBean.LevelsBean) {
        super.convert(helper, item)
        if (isSpecialBackground()) {
            // The cast assumes the container sits directly inside a LinearLayout. Every row, not
            // just the first, must reset the margin and divider, because a reused row may still
            // carry the first row's settings.
            val lp = helper.getView<ConstraintLayout>(R.id.container).layoutParams as LinearLayout.LayoutParams
            // The first level gets a top margin and no divider line above it
            if (helper.adapterPosition == 0) {
                lp.topMargin = mContext.resources.getDimension(cc.topop.sellevan.R.dimen.gacha_interval_medium).toInt()
            } else {
                lp.topMargin = 0
            }
            if (helper.adapterPosition == 0) {
                helper.setVisible(cc.topop.sellevan.R.id.view_line, false)
            } else {
                helper.setVisible(cc.topop.sellevan.R.id.view_line, true)
                helper.getView<View>(cc.topop.sellevan.R.id.view_line).setBackgroundColor(mContext.resources.getColor(
                    cc.topop.sellevan.R.color.gacha_noob_level_item_line_color
                ))
            }

        }
    }

    /**
     * Returning true makes the margin and divider branch in convert run for every row.
     */
    override fun isSpecialBackground() = true
}
