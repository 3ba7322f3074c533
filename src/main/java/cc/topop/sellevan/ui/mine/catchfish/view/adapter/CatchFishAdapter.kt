/*
 * Binds task rows in a quick-adapter list. Each row shows the task name, a "+" reward label and
 * the prize image, and the label falls back to a fixed default when the task has no prize. The row
 * then switches on task status. Status 0 shows a progress bar with a counter and hides the button,
 * status 1 shows an active reward button, and status 2 shows a grayed button that cannot be
 * clicked.
 */
package cc.topop.sellevan.ui.mine.catchfish.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Task
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.ui.widget.CommonBtn
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CatchFishAdapter : BaseQuickAdapter<Task, BaseViewHolder>(R.layout.item_catch_fish) {

    override fun convert(viewHolder: BaseViewHolder, item: Task) {
        // addOnClickListener routes taps on common_btn to the item-child click listener set on
        // this adapter, so the screen can tell which task's button was pressed.
        viewHolder.setText(R.id.tv_sigin_in, item.name)
            .setText(
                R.id.tv_score_count,
                StringUtils.genStrByStringBuilder(
                    "+",
                    item.prize?.name ?: "小饼干"
                )
            )
            .addOnClickListener(R.id.common_btn)
        val progressG = viewHolder.getView<ConstraintLayout>(R.id.con_progress)
        val progressB = viewHolder.getView<ProgressBar>(R.id.pb_progressBar)
        val progressT = viewHolder.getView<TextView>(R.id.tv_progress)
        val comGb = viewHolder.getView<CommonBtn>(R.id.common_btn)
        val prizeImg: ImageView = viewHolder.getView(R.id.iv_props)
        LoadImageUtils.loadImage(prizeImg, item.prize?.image)
        // A status other than 0, 1 or 2 changes nothing, so a recycled row keeps the visibility
        // and button state left by the row it last showed.
        when (item.status) {
            0 -> {
                progressG.visibility = View.VISIBLE
                comGb.visibility = View.INVISIBLE
                // Missing counts are treated as 0.
                val total_times = item.total_times?.toInt() ?: 0
                val current_times = item.current_times?.toInt() ?: 0
                // With no progress yet, the bar is given 1 of 20 so a thin sliver shows instead of
                // an empty bar, while the text still reads 0 over the real total; for example, a
                // total of 5 shows 0/5.
                if (current_times == 0) {
                    progressB.progress = 1
                    progressB.max = 20
                    progressT.text = StringUtils.genStrByStringBuilder(
                        "0",
                        "/",
                        "${total_times}"
                    )
                } else {
                    // Max is set before progress so the new progress is not clamped against an
                    // older, smaller max. The text reads its values back from the bar, so 3 of 10
                    // shows 3/10, and a current count above the total shows the clamped value.
                    progressB.max = total_times
                    progressB.progress = current_times
                    progressT.text = StringUtils.genStrByStringBuilder(
                        "${progressB.progress}",
                        "/",
                        "${progressB.max}"
                    )
                }
            }
            1 -> {
                progressG.visibility = View.INVISIBLE
                comGb.visibility = View.VISIBLE
                // Clickability is restored here because a recycled row may have been made
                // non-clickable by status 2.
                comGb.isClickable = true
                comGb.setText(mContext.resources.getString(R.string.get_reward))
                comGb.setIsGray(false)
            }
            2 -> {
                progressG.visibility = View.INVISIBLE
                comGb.visibility = View.VISIBLE
                comGb.setText(mContext.resources.getString(R.string.receive_already))
                comGb.setIsGray(true)
                // Turns off clicks after graying, so the claimed button cannot fire the child
                // click.
                comGb.isClickable = false

            }
        }
    }
}
