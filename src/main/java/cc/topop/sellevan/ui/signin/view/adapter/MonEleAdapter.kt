/*
 * Lays out the month's sign-in reward cells from RewardsBean items. It builds MonEleViewHolder
 * instances so that the shared updateRewardState can style each cell that has content.
 */
package cc.topop.sellevan.ui.signin.view.adapter

import android.text.TextUtils
import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.SignInDataGetResponse

import com.chad.library.adapter.base.BaseQuickAdapter

class MonEleAdapter : BaseQuickAdapter< SignInDataGetResponse.RewardsBean, MonEleViewHolder>(R.layout.item_month) {

    override fun convert(helper: MonEleViewHolder, item:  SignInDataGetResponse.RewardsBean) {
        // TextUtils.isEmpty treats both null and "" as empty, and either one hides the whole cell.
        // The else branch sets VISIBLE again so that a recycled holder does not stay hidden.
        if (TextUtils.isEmpty(item.content)){
            helper.itemView.visibility=View.GONE
        }
        else{
            helper.itemView.visibility=View.VISIBLE
            helper.setText(R.id.tv_day_num,item.day.toString())
            helper.updateRewardState(item)
        }
    }

    /**
     * Without this override the base adapter would not build MonEleViewHolder instances, and
     * convert needs them for updateRewardState.
     */
    override fun createBaseViewHolder(view: View): MonEleViewHolder {
        return MonEleViewHolder(view)
    }
}
