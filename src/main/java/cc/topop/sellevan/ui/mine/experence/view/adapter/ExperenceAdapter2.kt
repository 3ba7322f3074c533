/*
 * Binds each level row: a level label, an icon shown once userLevel reaches that level, and one
 * inflated prize view per prize. The bottom divider shows only when the row is not the last data
 * item.
 */
package cc.topop.sellevan.ui.mine.experence.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ExperenceResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExperenceAdapter2: BaseQuickAdapter<ExperenceResponseBean.LevelsBean, BaseViewHolder>(R.layout.item_experence2) {

    /**
     * Set by the activity from the user session, and 0 until then.
     */
    var userLevel = 0

    override fun convert(helper: BaseViewHolder, item: ExperenceResponseBean.LevelsBean) {
        helper.getView<TextView>(R.id.tv_vip).text = String.format(mContext.getString(R.string.vip_placeholder), item.level.toString())
        // BaseQuickAdapter's setGone shows the view when the flag is true, so the icon appears for
        // levels at or below userLevel.
        helper.setGone(R.id.iv_ok_state, userLevel >= item.level)
        val prizeLayout = helper.getView<LinearLayout>(R.id.ll_prize_container)
        prizeLayout?.let {
           // Recycled rows still hold the prize views of the level they showed before, so those
           // views are cleared first.
           it.removeAllViews()
            item.prizes?.forEach { bean ->
                val prize = LayoutInflater.from(it.context).inflate(R.layout.item_exp_prize, null)
                prize.findViewById<TextView>(R.id.tv_msg)?.text = bean.title
                val content = prize.findViewById<View>(R.id.iv_content)
                LoadImageUtils.loadImage(content as ImageView, bean.image)
                it.addView(prize, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        // The bottom divider is hidden on the last level
        val isShow = helper.layoutPosition - headerLayoutCount == mData.size - 1
        helper.setGone(R.id.view_bottom_ge, !isShow)
    }
}
