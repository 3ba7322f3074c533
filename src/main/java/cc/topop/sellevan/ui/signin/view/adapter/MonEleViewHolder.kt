/*
 * Holds one reward cell and maps a RewardsBean's flags onto three overlay views. The black mask
 * follows mIsShowMask, the rotate_receive label follows isCheck and then isUnCheck, and the
 * current-day border follows mIsSelect. Both sign-in adapters call updateRewardState from convert.
 * Every branch sets each view's visibility, so a recycled cell never keeps an earlier item's
 * overlays.
 */
package cc.topop.sellevan.ui.signin.view.adapter

import android.view.View
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.SignInDataGetResponse

import com.chad.library.adapter.base.BaseViewHolder

class MonEleViewHolder(view: View) : BaseViewHolder(view) {
    fun updateRewardState(item : SignInDataGetResponse.RewardsBean){
        val viewBlackMask = getView<View>(R.id.view_black_mask)
        val tvReceiveView = getView<TextView>(R.id.rotate_receive)
        val viewCurDayBorder = getView<View>(R.id.cur_day_border_view)
        when {
            item.mIsShowMask ->{
                viewBlackMask.visibility = View.VISIBLE
            }
            else ->{
                viewBlackMask.visibility = View.GONE
            }
        }
        when {
            // isCheck is tested first, so it wins when both flags are true. The claimed label is
            // selected and green, and the unclaimed label is unselected and white.
            item.isCheck ->{
                tvReceiveView.setText(itemView.context.resources.getString(R.string.receive_already))
                tvReceiveView.visibility = View.VISIBLE
                tvReceiveView.setSelected(true)
                tvReceiveView.setTextColor(itemView.resources.getColor(R.color.gacha_color_green))
            }
            item.isUnCheck ->{
                tvReceiveView.setText(itemView.context.resources.getString(R.string.no_receive))
                tvReceiveView.visibility = View.VISIBLE
                tvReceiveView.setSelected(false)
                tvReceiveView.setTextColor(itemView.resources.getColor(R.color.white))
            }
            else -> {
                // With neither flag set, INVISIBLE keeps the label's space in the layout. The
                // selection and colour are reset so that a recycled view loses the claimed style.
                tvReceiveView.visibility = View.INVISIBLE
                tvReceiveView.setSelected(false)
                tvReceiveView.setTextColor(itemView.resources.getColor(R.color.white))
            }
        }
        if (item.mIsSelect){
            viewCurDayBorder.visibility = View.VISIBLE
        }
        else{
            viewCurDayBorder.visibility = View.GONE
        }
    }
}
