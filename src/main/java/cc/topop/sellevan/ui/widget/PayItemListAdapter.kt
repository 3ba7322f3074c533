package cc.topop.sellevan.ui.widget

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.account.UserSession
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ConvertUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The pay channel rows of a PayItemListView. A tap selects that row only and reports its type to
 * the view's onPayItemClick; the balance rows show the amounts the view holds.
 */
internal class PayItemListAdapter(
    private val view: PayItemListView,
    list: ArrayList<PayItemBean>
) : BaseQuickAdapter<PayItemBean, BaseViewHolder>(R.layout.item_pay_dialog_recy, list) {

    init {
        setOnItemClickListener { _, _, position ->
            val item = data[position]
            // Disabled rows ignore taps.
            if (!item.isEnable) return@setOnItemClickListener
            data.forEachIndexed { index, payItemBean ->
                payItemBean.paySelected = index == position
            }
            notifyDataSetChanged()
            view.onPayItemClick?.invoke(PayType.buildPayTypeWithName(item.payName))
        }
        // The balances follow the logged-in user while the view is attached within the current activity.
        AppActivityManager.currentActivity()?.let {
            val observer = PayItemListViewUserObserver(view, this)
            UserSession.userInfoLiveData.observe(it, observer)
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    UserSession.userInfoLiveData.observe(it, observer)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    UserSession.userInfoLiveData.removeObserver(observer)
                }
            })
        }
    }

    override fun convert(helper: BaseViewHolder, item: PayItemBean) {
        helper.getView<ImageView>(R.id.payIcon).setImageResource(item.payIcon)
        helper.setText(R.id.payName, item.payName)
        helper.getView<SimpleSelectCheckView>(R.id.paySelectView).setChecked(item.paySelected)
        helper.getView<SimpleSelectCheckView>(R.id.paySelectView).setClickable(false)
        helper.setVisible(R.id.line_ge, helper.adapterPosition != data.size - 1)
            .setVisible(R.id.noobTipsTv, item.showNoobTips)
            .setVisible(R.id.payNum, item.payName.contains("余额"))
        helper.setTextColor(R.id.payName, if (item.isEnable) Color.parseColor("#333333") else Color.parseColor("#AAAAAA"))
        val amount = when (item.payName) {
            "能量值余额" -> view.luck.toString()
            "小饼干余额" -> view.point.toString()
            else -> view.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(view.money)
        }
        helper.setText(R.id.payNum, amount)
    }
}
