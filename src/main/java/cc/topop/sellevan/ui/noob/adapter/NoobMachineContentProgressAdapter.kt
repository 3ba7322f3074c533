/*
 * Binds progress steps to lamp items, yellow with white text once a step is arrived and red
 * otherwise, then spaces the lamps across the row. The owner sets parentWidth and parentHeight
 * before binding. The first bind with more than one item turns them into a cached gap, and each
 * position splits that gap into side margins.
 */
package cc.topop.sellevan.ui.noob.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.TLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.progress.NoobMachineProgress

class NoobMachineContentProgressAdapter : BaseQuickAdapter<NoobMachineProgress, BaseViewHolder>(R.layout.item_noob_machine_progress) {
    /**
     * Null until first computed; once set, even to 0, it is never recalculated, and a 0 or null
     * value skips all margin changes.
     */
    var spaceWidth: Int? = null
    var parentWidth: Int = 0
    var parentHeight: Int = 0

    override fun convert(helper: BaseViewHolder?, item: NoobMachineProgress?) {
        helper?.setText(R.id.tv_progress_value, item?.name)

        if (item != null && item.isArrived) {
            helper?.setBackgroundRes(R.id.tv_progress_value, R.mipmap.gacha_icon_noob_machine_lamp_yellow)
                ?.setTextColor(R.id.tv_progress_value,
                    mContext?.let {
                        // Falls back to color 0 when there is no context.
                        it.resources?.getColor(R.color.oqs_color_white)
                    } ?: 0)
        } else
            helper?.setBackgroundRes(R.id.tv_progress_value, R.mipmap.gacha_icon_noob_machine_lamp_red)
                ?.setTextColor(R.id.tv_progress_value,
                    mContext?.let {
                        it.resources?.getColor(R.color.gacha_noob_machine_progress_uncomplete_font_color)
                    } ?: 0)


        // 控制底部横条
        // 总宽度减去4个圆的宽度后按3.5份计算间距
        if (spaceWidth == null && mData!!.size > 1) {
            // Each lamp is treated as parentHeight wide; e.g. width 1000 and height 100 give (1000
            // - 400) / 3.5 = 171, so each side margin is 85.
            spaceWidth = ((parentWidth - parentHeight * 4) / (3.5f)).toInt()
        }
        TLog.d("spacewidth", "parentWidth = $parentWidth parentHeight = $parentHeight,size = ${mData!!.size} width = $spaceWidth")
        if (spaceWidth != null && spaceWidth != 0) {
            val lineParams = helper?.getView<View>(R.id.v_bottom_line)?.layoutParams as
                    ConstraintLayout.LayoutParams
            val viewParams: ViewGroup.MarginLayoutParams = helper?.getView<View>(R.id.tv_progress_value)?.layoutParams as
                    ConstraintLayout.LayoutParams
            when {
                // The first item keeps its outer edge flush and offsets the bottom line by dp_10
                // on the left; the last item mirrors this on the right.
                helper?.adapterPosition == 0 -> {
                    viewParams.leftMargin = 0
                    viewParams.rightMargin = spaceWidth!! / 2
                    lineParams.leftMargin = mContext?.let { context -> context.resources?.getDimension(R.dimen.dp_10)?.toInt() } ?: 0
                    lineParams.rightMargin = 0
                }
                helper?.adapterPosition == mData.size - 1 -> {
                    viewParams.leftMargin = spaceWidth!! / 2
                    viewParams.rightMargin = 0
                    lineParams.leftMargin = 0
                    lineParams.rightMargin = mContext?.let { context -> context.resources?.getDimension(R.dimen.dp_10)?.toInt() } ?: 0
                }
                else -> {
                    // Middle items take half the gap on both sides, so two neighbours together are
                    // one full gap apart.
                    viewParams.leftMargin = spaceWidth!! / 2
                    viewParams.rightMargin = spaceWidth!! / 2
                    lineParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    lineParams.leftMargin = 0
                    lineParams.rightMargin = 0
                }
            }
        }

    }
}
