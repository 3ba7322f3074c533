/*
 * Binds daily task rows, each with its first image, name, description, a status button, a progress
 * bar for partly done tasks and a top divider that is hidden on the first row. resolveStatusLabel
 * picks the button's text and background, and convert overrides that choice for unfinished tasks
 * that have progress. Taps on the button and on the whole row go through the base adapter's
 * child-click registration.
 */
package cc.topop.sellevan.ui.noob.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.DayTaskInfo
import cc.topop.sellevan.bean.responsebean.NoobTaskStatus
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import cc.topop.sellevan.ui.noob.adapter.ButtonBackgrounds

class NoobMachineTaskAdapter : BaseQuickAdapter<DayTaskInfo, BaseViewHolder>(R.layout.item_noog_machine_tasks) {

    override fun convert(helper: BaseViewHolder?, item: DayTaskInfo?) {
        val ivImage = helper?.getView<ImageView>(R.id.iv_task_image)
        helper?.addOnClickListener(R.id.tv_to_get)?.addOnClickListener(R.id.container)
        ivImage?.let {
            val size = item?.images?.size ?: 0
            // Only the first image is used; when the list is empty or null, nothing is loaded and
            // the ImageView keeps whatever it already shows.
            val image: String? = if (size > 0) item?.images?.get(0) else null
            image?.let { url ->
                LoadImageUtils.loadImage(it, url)
            }
        }
        helper?.setText(R.id.tv_task_name, item?.name)
        helper?.setText(R.id.tv_task_descrp, item?.description)
        val tvToGet = helper?.getView<TextView>(R.id.tv_to_get)
        // A null label hides the button, which happens for a null status or for any status not
        // listed in resolveStatusLabel.
        val statusStyle = resolveStatusLabel(item?.status)
        if (statusStyle != null) {
            tvToGet?.visibility = View.VISIBLE
            tvToGet?.background = statusStyle.second
            tvToGet?.text = statusStyle.first
        } else {
            tvToGet?.visibility = View.GONE
        }
        // An unfinished task with progress shows a counter without a background: current_times 2
        // of total_times 5 shows "2/5" and sets the bar to 2 out of a maximum of 5. At zero
        // progress, the label from resolveStatusLabel stays and the bar is hidden.
        if (item?.status == NoobTaskStatus.STATUS_UNFINISH) {
            if (item.current_times > 0) {
                tvToGet?.text = "${item.current_times}/${item.total_times}"
                tvToGet?.background = null
                helper?.setVisible(R.id.pb_tasks, true)
                helper?.setProgress(R.id.pb_tasks, item.current_times, item.total_times)
            } else {
                helper?.setVisible(R.id.pb_tasks, false)
            }
        } else {
            helper?.setVisible(R.id.pb_tasks, false)
        }
        val containerLP =
            helper?.getView<ConstraintLayout>(R.id.container)?.layoutParams as RecyclerView.LayoutParams
        // The divider is hidden only at adapter position 0, so the list does not begin with a
        // line.
        if (helper?.adapterPosition == 0) {
            helper?.setVisible(R.id.v_top_line, false)
        } else {
            helper?.setVisible(R.id.v_top_line, true)
        }
    }

    /**
     * STATUS_FINISH and STATUS_FINISH_RECEIVED share the claim label, and only
     * STATUS_ALREADY_RECEIVED gets the received background.
     */
    fun resolveStatusLabel(status: NoobTaskStatus?): Pair<String, Drawable>? =
        when (status) {
            NoobTaskStatus.STATUS_UNFINISH     -> "去完成"  to ButtonBackgrounds.active(mContext)
            NoobTaskStatus.STATUS_ALREADY_RECEIVED  -> "已领取"  to ButtonBackgrounds.received(mContext)
            NoobTaskStatus.STATUS_FINISH,
            NoobTaskStatus.STATUS_FINISH_RECEIVED -> "点击领取" to ButtonBackgrounds.active(mContext)
            else -> null
        }
}
