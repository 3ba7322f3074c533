/*
 * Binds one earnings-log entry to a list row. The type picks the icon, the title and whether the
 * profit ratio shows, and it sets operateTag. That tag then decides both the sign prefix and the
 * color of the amount. The time comes from a formatter that takes seconds.
 */
package cc.topop.sellevan.ui.mine.eggguest.view.adapter

import android.view.View
import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.IncomeExpenseDetailResponseBean
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.TimeUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class IncomeExpenseDetailAdapter
    : BaseQuickAdapter<IncomeExpenseDetailResponseBean.EarnLogsBean, BaseViewHolder>(R.layout.item_expense_detail) {
    override fun convert(helper: BaseViewHolder, item: IncomeExpenseDetailResponseBean.EarnLogsBean) {
        helper.setText(R.id.tv_time,TimeUtils.getYearMonthDayHourMinTimeBySecond(item.create_at))
        val imgIcon = helper.getView<ImageView>(R.id.iv_icon)
        // Types 1 and 2 are income, types 3 to 5 are withdrawals
        var operateTag = "+"
        // A type outside 1 to 5 matches no branch, so the icon, title and ratio visibility are
        // left as they were on the view.
        when (item.type) {
            1 -> {
                imgIcon.setImageResource(R.mipmap.profit)
                helper.setText(R.id.tv_title, R.string.recharge_profit)
                // The ratio view is shown here and hidden in the withdrawal branches, so each
                // known type sets it explicitly.
                helper.getView<View>(R.id.tv_profit_ratio).visibility = View.VISIBLE
            }
            2 -> {
                imgIcon.setImageResource(R.mipmap.profit)
                helper.setText(R.id.tv_title, R.string.share_profit)
                helper.getView<View>(R.id.tv_profit_ratio).visibility = View.VISIBLE
            }
            3  -> {
                operateTag = "-"
                imgIcon.setImageResource(R.mipmap.put_forward_balance)
                helper.setText(R.id.tv_title, R.string.put_forward_balance)
                helper.getView<View>(R.id.tv_profit_ratio).visibility = View.GONE
            }
            4 -> {
                operateTag = "-"
                imgIcon.setImageResource(R.mipmap.put_forward_weixin)
                helper.setText(R.id.tv_title, R.string.put_forward_weixin)
                helper.getView<View>(R.id.tv_profit_ratio).visibility = View.GONE
            }
            5 -> {
                operateTag = "-"
                imgIcon.setImageResource(R.mipmap.put_forward_card)
                helper.setText(R.id.tv_title, R.string.put_forward_card)
                helper.getView<View>(R.id.tv_profit_ratio).visibility = View.GONE
            }
        }
        val profit = item.amount
        // Only income rows get a "+" prefix; "-" rows show the bare converted amount and are told
        // apart by color alone.
        helper.setText(R.id.tv_money_value,
                "${if (("+" == operateTag)) operateTag else ""}${ConvertUtil.convertPrice(profit)}")
        // Withdrawal rows use the alert color and all others use bg_recharge, so the text color
        // always matches the sign decision made above.
        if (("-" == operateTag)) {
            helper.setTextColor(R.id.tv_money_value, mContext.resources.getColor(R.color.gacha_color_font_alert))
        } else {
            helper.setTextColor(R.id.tv_money_value, mContext.resources.getColor(R.color.bg_recharge))
        }
    }
}
