/*
 * Bottom sheet that shows a product's purchase summary and lets the user pick a payment channel
 * before confirming. onCreate binds the inflated view, then fills in the cover, names, remaining
 * time or presale label, price and, when check.is_need is set, a points notice, and finally wires
 * the buttons. Confirming reads the checked pay type from payLayout, passes it to payListener and
 * dismisses. If nothing is checked, the click does nothing.
 */
package cc.topop.sellevan.ui.pop

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.BradeLiaBuyInfo
import cc.topop.sellevan.bean.responsebean.BradeLiaPreCheckRes
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.databinding.PopFleaBuyBinding

import com.lxj.xpopup.core.BottomPopupView

import java.util.ArrayList

class FleaBuyPop(
    cons: Context, val product: BradeLiaBuyInfo,
    val check: BradeLiaPreCheckRes, val payChannelList: ArrayList<PayItemBean>,
    val payListener: (payType: PayType) -> Unit
) : BottomPopupView(cons) {
    /**
     * Assigned in onCreate. The click handlers read it, so they are only safe after onCreate has
     * run.
     */
    lateinit var binding: PopFleaBuyBinding

    override fun getImplLayoutId(): Int = R.layout.pop_flea_buy

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onRechargeClick(view: View?) {
        DIntent.showRechargeActivity(context)
    }

    /**
     * With no channel checked, payListener is not called and the sheet stays open.
     */
    private fun onConfirmClick(view: View?) {
        val currPay = binding.payLayout.checkedPayType
        if (null != currPay) {
            payListener.invoke(currPay)
            dismiss()
        }
    }

    /**
     * State 1 or 2 counts as presale, and the time label then shows the presale text instead of a
     * countdown.
     */
    private fun isPreSale(): Boolean {
        return product.state == 1 || product.state == 2
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopFleaBuyBinding.bind(popupImplView)
        binding.ivClose.setOnClickListener(this::onCloseClick)
        //商品信息
        LoadImageUtils.loadImage(binding.ivCover, product.image)
        binding.tvProductName.text = product.productName
        binding.tvMachineName.text = product.sourceName
        binding.tvReserveTip.gone()
        binding.gachaCatPawView.setDataRaw(product.free_shipping_quantity)

        //当前时间
        val currentTime=System.currentTimeMillis();
        //过期时间 需要转毫秒
        val  shelfTime =product.expire_time*1000
        // expire_time is in seconds, so it is scaled to milliseconds before being compared with
        // now; for example, 90 becomes 90000. The distance is computed even in presale, where it
        // goes unused.
        val distanceTime =TimeUtils.getDistanceTime(currentTime, shelfTime)
        binding.tvTime.text = if (isPreSale()) "预售"
                              else { "${distanceTime.getStringDay()}天${distanceTime.getStringHour()}小时${distanceTime.getStringMinute()}分"
        }

        binding.tvSellPrice.text = ConvertUtil.convertPrice(product.shopPrice)
        // Opens the recharge screen but leaves this sheet open.
        binding.tvPayTypeTip.setOnClickListener(this::onRechargeClick)
        //支付内容
        binding.payLayout.setYiFanList(payChannelList)
        // When is_need is false, pointTips is never set and keeps whatever the layout gives it.
        if (check.is_need) {
            val stringBuilder = "本次购买需扣除小饼干${check.points}个，当前小饼干剩余${check.current_point}个"
            // The span colours the part of the message that matches the text of check.points.
            val spannableString = GachaSpannableStringBuilder(stringBuilder)
                .setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF5A5A")),
                    check.points.toString()
                ).build()
            binding.pointTips.text = spannableString
        }
        //确认
        binding.oqsCommitBtnBuyView.setOnClickListener(this::onConfirmClick)
    }
}
