package cc.topop.sellevan.ui.recharge.view.adapter

import android.view.View
import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Deposit
import cc.topop.sellevan.common.utils.ConvertUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Each row shows a deposit amount, an optional tip, a bonus line shown only when bonus is
 * non-zero, and a selected border.
 */
class RechargeAdapter : BaseQuickAdapter<Deposit, BaseViewHolder>(R.layout.item_recharge) {

    override fun convert(helper: BaseViewHolder, item: Deposit) {
        helper.setText(R.id.tv_recharge_amount, item.priceDescribe)
        // The card's tips take priority; otherwise fall back to the deposit's own tip
        val card = item.card
        // The else branch also runs when the card's tip is set but helper.setText returns null, so the
        // deposit tip then takes over.
        if (card == null || helper.run {
                setGone(R.id.tv_tip, true)
                setText(R.id.tv_tip, card.tips)
            } == null) {
            val tip = item.tip
            if (tip == null) {
                helper.setGone(R.id.tv_tip, false)
            } else {
                helper.setGone(R.id.tv_tip, true)
                // A null result from helper.E hides the tip again, so no row is left showing an
                // empty tip view.
                if (helper.setText(R.id.tv_tip, tip) == null) {
                    helper.setGone(R.id.tv_tip, false)
                }
            }
        }

        if (item.bonus == 0) {
            helper.getView<View>(R.id.iv_limit_buy).setVisibility(View.GONE)
            helper.getView<View>(R.id.tv_recharge_bonus).setVisibility(View.GONE)
        } else {
            helper.getView<View>(R.id.iv_limit_buy).setVisibility(View.VISIBLE)
            helper.getView<View>(R.id.tv_recharge_bonus).setVisibility(View.VISIBLE)
            val context = OQiApplication.getInstance()
            val res = context?.resources
            // When the application instance or its resources are null, moneyLabel is null and the bonus
            // text carries that null after "赠送".
            val moneyLabel = if(context != null && res != null) res.getString(cc.topop.sellevan.R.string.gacha_money_label) else null
            helper.setText(R.id.tv_recharge_bonus,  "赠送" + moneyLabel + " " + ConvertUtil.convertPrice(item.bonus))
        }

        // Selection state comes from item.isSelected on every bind, so recycled rows never keep a
        // previous row's border.
        helper.getView<View>(R.id.constrain_border).setSelected(item.isSelected)
    }
}
