/*
 * Binds each Task into a task-center row showing the prize image, a current/total progress text,
 * the title, a prize label and a status button. The status maps through DayTaskType.buildType to
 * one of three button styles, each with its own text, colour and background. The status button is
 * registered as a child view, so taps on it reach the adapter's item-child click listener instead
 * of the row click. The visibility of the top and bottom dividers depends on the row's position.
 */
package cc.topop.sellevan.ui.mine.catchfish.view.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.DayTaskType
import cc.topop.sellevan.bean.responsebean.Task
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TaskCenterAdapter : BaseQuickAdapter<Task, BaseViewHolder>(R.layout.item_task_center) {
    override fun convert(helper: BaseViewHolder, item: Task) {
        // view_top_ge and item_text are shown only for the row at layout position 1 and hidden at
        // every other position.
        helper.setGone(R.id.view_top_ge, helper.layoutPosition == 1).setGone(R.id.item_text, helper.layoutPosition == 1)
        LoadImageUtils.loadImage(helper.getView(R.id.iv_content) as ImageView, item.prize?.image)

        val finishTextView = helper.getView(R.id.tv_finish_progress) as TextView
        // Missing counts fall back to 0, so a task with null current_times and a total_times of 3
        // fills the placeholder with 0 and 3.
        finishTextView.text = String.format(mContext.getString(R.string.finish_placeholder), item.current_times?.toInt() ?:0, item.total_times?.toInt() ?:0)

        val statusTextView = helper.getView(R.id.oqs_common_task_view) as TextView
        // Any other status leaves the button's text, colour and background untouched, so a
        // recycled view keeps whatever an earlier row set.
        when (DayTaskType.buildType(item.status)) {
            DayTaskType.TYPE_NOT_FINISHED -> {
                statusTextView.setText(R.string.go_finish)
                statusTextView.setTextColor(Color.parseColor("#63B8FF"))
                statusTextView.setBackgroundResource(R.drawable.shape_bg_task_center_unfinish)
            }
            DayTaskType.TYPE_HAVE_REWARD -> {
                statusTextView.setText(R.string.get_reward)
                statusTextView.setTextColor(Color.parseColor("#FF9A0F"))
                statusTextView.setBackgroundResource(R.drawable.shape_bg_task_center_finish)
            }
            DayTaskType.TYPE_REWARD_RECEIVED -> {
                statusTextView.setText(R.string.already_finish)
                statusTextView.setTextColor(Color.parseColor("#AAAAAA"))
                statusTextView.setBackgroundResource(R.drawable.shape_bg_task_center_received)
            }
            else -> {
            }
        }

        helper.addOnClickListener(R.id.oqs_common_task_view)
        // view_bottom_ge stays visible whenever adapterPosition differs from data.size.
        helper.setText(R.id.tv_title, item.name)
                .setGone(R.id.view_bottom_ge, helper.adapterPosition != data.size)

        // The prize name fills the plus_placeholder string resource to form the reward label.
        helper.setText(R.id.tv_plus_cookie,
                String.format(mContext.getString(R.string.plus_placeholder), item.prize?.name))
    }
}
