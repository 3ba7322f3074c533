/*
 * Shows the cumulative sign-in rewards with the same RewardsBean items and holder as the month
 * grid. Each cell is titled with its day count followed by 天 and then gets the shared reward
 * styling.
 */
package cc.topop.sellevan.ui.signin.view.adapter

import android.view.View
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.SignInDataGetResponse

import com.chad.library.adapter.base.BaseQuickAdapter

class MonEleTotalAdapter :BaseQuickAdapter<SignInDataGetResponse.RewardsBean, MonEleViewHolder>(R.layout.total_sign_in_ll_item) {
    override fun convert(helper: MonEleViewHolder, info: SignInDataGetResponse.RewardsBean) {
        // There is no empty-content check here, unlike in the month adapter, so every item is
        // shown.
        helper.getView<TextView>(R.id.total_sign_in_title).text="${info.day}天"
        helper.updateRewardState(info)
    }

    override fun createBaseViewHolder(view: View): MonEleViewHolder {
        return MonEleViewHolder(view)
    }

}
