/*
 * Binds each Achieve to one list row. It fills in the title, the description and the
 * "complete/condition" text, then sets the status icon and the type label. It styles the progress
 * bar and fills it from complete and condition. A tap on the row container goes to
 * mOnClickItemListener.
 */
package cc.topop.sellevan.ui.mine.achieve.adapter

import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Achieve

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AchieveAdapter() : BaseQuickAdapter<Achieve, BaseViewHolder>(R.layout.item_achieve) {

    /**
     * The host sets this after construction. While it is null, row taps do nothing.
     */
    var mOnClickItemListener: OnClickItemListener? = null

    override fun convert(helper: BaseViewHolder?, item: Achieve?) {

        helper?.setText(R.id.tv_achiieve_title, item?.title)
        helper?.setText(R.id.tv_achieve_des, item?.description)
        helper?.setText(R.id.tv_achieve_progress, "${item?.complete}/${item?.condition}")

        val root = helper?.getView<ConstraintLayout>(R.id.container)
        // Margins change only when the container's layout params are
        // ConstraintLayout.LayoutParams; otherwise this step is skipped.
        val rootParams = root?.layoutParams as? ConstraintLayout.LayoutParams
        if (rootParams != null) {
            // The first row gets gacha_interval_medium as its top margin and every later row gets
            // dp_8. Both branches assign the margin on each bind because recycled holders keep
            // their old params. If the context or resources are null, the margin is 0.
            if (helper!!.adapterPosition == 0) {
                rootParams.topMargin = mContext?.resources?.getDimension(R.dimen.gacha_interval_medium)?.toInt() ?: 0
            } else {
                rootParams.topMargin = mContext?.resources?.getDimension(R.dimen.dp_8)?.toInt() ?: 0
            }
        }

        item?.getShowIsUnderWay()
                ?.apply {
                    helper?.setImageResource(R.id.iv_progress, this)
                }

        item?.getShowTypeDrawable(mContext)?.apply {
            helper?.setImageDrawable(R.id.iv_achieve_label, this)
        }
        val pb = helper?.getView<ProgressBar>(R.id.pb_achieve)
        // getShowProgressDrawable returns a drawable resource id, which is resolved through
        // mContext here.
        item?.getShowProgressDrawable()?.apply {
            pb?.progressDrawable = mContext.resources.getDrawable(this)
        }
        item?.complete?.apply {
            pb?.progress = this
        }
        item?.condition?.apply {
            pb?.max = this
        }

        // The click closure captures the item bound in this call, so a recycled row reports its
        // current achievement.
        item?.let { achieve ->
            helper?.getView<ConstraintLayout>(R.id.container)?.setOnClickListener {
                mOnClickItemListener?.onClick(achieve)
            }
        }
    }

    interface OnClickItemListener {
        fun onClick(achieve: Achieve)
    }
}
