/*
 * Binds the user's feedback entries to rows that show the content, a status label, a creation
 * time, a top margin on the first row and a bottom divider. Taps on the container go to the
 * adapter's child-click listener.
 */
package cc.topop.sellevan.ui.mine.setting.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FeedBackStatus
import cc.topop.sellevan.bean.responsebean.Feedback
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MineFeedbackAdapter :
    BaseQuickAdapter<Feedback, BaseViewHolder>(R.layout.item_mine_feedback) {

    override fun convert(helper: BaseViewHolder?, item: Feedback?) {
        helper?.addOnClickListener(R.id.container)
        helper?.setText(R.id.tv_title, item?.content)
        val statusTv = helper?.getView<TextView>(R.id.tv_status_desc)
        // Only the replied and accepted statuses show a label; every other result hides the view,
        // so a recycled row keeps no old text.
        when (FeedBackStatus.build(item?.status)) {
            FeedBackStatus.StatusHaveReplied -> {
                statusTv?.visibility = View.VISIBLE
                statusTv?.text = "已回复"
            }
            FeedBackStatus.StatusHaveAccepted -> {
                statusTv?.visibility = View.VISIBLE
                statusTv?.text = "已受理"
            }
            else -> {
                statusTv?.visibility = View.GONE
            }
        }
        // created is scaled by 1000 before formatting, so a value of 5 is passed as 5000; a null
        // created is passed as 0.
        helper?.setText(R.id.tv_time, TimeUtils.getTime((item?.created ?: 0L) * 1000))
        val containerView = helper?.getView<ConstraintLayout>(R.id.container)
        // A missing view, or params of another type, gives null here, and the margin lines below
        // then do nothing.
        val containerParams = runCatching { containerView?.layoutParams as RecyclerView.LayoutParams }.getOrNull()
        if (helper?.adapterPosition == 0) {
            containerParams?.topMargin = mContext?.resources?.run {
                getDimension(R.dimen.dp_8).toInt()
            }?:0
        }else{
            containerParams?.topMargin = 0
        }
        // Assigning the params back makes the view lay itself out again with the new margin.
        containerView?.layoutParams = containerParams
        helper!!.setGone(R.id.view_bottom_ge, helper.adapterPosition != data.size - 1)
    }
}
