/*
 * Bottom sheet that lists payment channels for a recharge. Tapping the root or the close icon
 * dismisses it. Tapping pay hands the checked channel to toRechargeLis and then dismisses. If no
 * channel is checked, the pay tap is ignored and the sheet stays open.
 */
package cc.topop.sellevan.ui.pop

import android.content.Context
import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.databinding.LayoutPopRechargeBinding

import com.lxj.xpopup.core.BottomPopupView

import java.util.ArrayList

class RechargePop(
    contex: Context, val payList: ArrayList<PayItemBean>,
    val toRechargeLis: (payType: PayType) -> Unit
) : BottomPopupView(contex) {
    private lateinit var binding: LayoutPopRechargeBinding

    override fun getImplLayoutId(): Int = R.layout.layout_pop_recharge

    private fun onRootClick(view: View?) {
        dismiss()
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    /**
     * The callback only fires when a channel is checked, so the caller never receives a null pay
     * type.
     */
    private fun onConfirmClick(view: View?) {
        val currPay = binding.rechargePayList.checkedPayType
        if (null != currPay) {
            toRechargeLis.invoke(currPay)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutPopRechargeBinding.bind(popupImplView)
        // The root spans the whole sheet, so any click that no child consumes dismisses it. This
        // is why payContent gets an empty listener below.
        binding.root.setOnClickListener(this::onRootClick)
        binding.ivClose.setOnClickListener(this::onCloseClick)
        // consume clicks on the content so they don't dismiss via the root
        binding.payContent.setOnClickListener { }
        binding.rechargePayList.setYiFanList(payList)
        binding.tvPay.setOnClickListener(this::onConfirmClick)
    }
}
