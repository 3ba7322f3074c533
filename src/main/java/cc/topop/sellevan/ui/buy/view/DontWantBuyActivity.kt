/*
 * Sells the selected capsule items. onOkClick collects the selected ids and their summed luck,
 * then shows a confirmation pop with the count, value and luck in red. On confirm it stores the
 * ids in soldIds and calls the model's dontWantBuy. The observer set in initView passes each
 * dontWantBuyRes result to showSellResult. That method removes soldIds from the list, shows a
 * success pop that finishes the activity when dismissed, and posts BUY_CABINET_SUCCESS. soldIds
 * has to be set before the response arrives, because the result message counts it.
 */
package cc.topop.sellevan.ui.buy.view

import android.text.style.AbsoluteSizeSpan

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.DontWantBuyRequestBean
import cc.topop.sellevan.bean.responsebean.DontWantBuyResponseBean
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.databinding.ActivityBaseBuyBinding
import cc.topop.sellevan.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.sellevan.ui.pop.TipsPop

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

/**
 * 目的: 变卖选中的扭蛋
 */
@QAPMInstrumented
class DontWantBuyActivity : BaseBuyActivity<EggCabinetViewModel,ActivityBaseBuyBinding>() {
    /**
     * Ids from the last confirmed sale; replaced in the confirm callback and read by
     * showSellResult for both the sold count and the list removal.
     */
    var soldIds = arrayListOf<Long>()
    fun showSellResult(responseBean: DontWantBuyResponseBean) {
        var luckLine = ""
        // The luck line is only added when total_luck is positive, so a total of 0 leaves the
        // message with just the count and income.
        if (responseBean.total_luck >0){
            luckLine = "\n能量值增加${responseBean.total_luck}"
        }
        val message = "恭喜你卖出了${soldIds.size}个扭蛋\n已获得￥${ConvertUtil.convertPrice(responseBean.total_worth)}收入$luckLine"
        removeProducts(soldIds)
        TipsPop(
                this, title = "成功",
                centerMsg = message,
                dismissTouchOut = true,
                cancelText = ""
            ).showOqsPop(
            dismissCallback = {
                finish()
            }
        )
        // Posted right after the pop is shown, not when it is dismissed.
        LiveEventBus.get<String>("BUY_CABINET_SUCCESS").post("BUY_CABINET_SUCCESS")
    }

    override fun initView() {
        super.initView()
        mBinding().iBottom.tvNeedFreight.gone()
        mBinding().iBottom.tvAllCompute.visible()
        // Bound to this activity's lifecycle; every emitted response triggers a full result
        // display and list removal.
        mModel().dontWantBuyRes.observe(this@DontWantBuyActivity) {
            showSellResult(it)
        }
    }

    override fun onOkClick() {
        val ids = arrayListOf<Long>()
        // Sums sell_off_luck over the selection; for example, items worth 3 and 5 give 8, and
        // "能量值增加8" is shown.
        var luckValue = 0
        getSelectData().forEach {
            ids.add(it.id)
            luckValue += it.sell_off_luck
        }
        val totalWorth = "￥${ConvertUtil.convertPrice(mSellTotal)}"
        val eggCabinetNum = "${ids.size}"
        val content =
            "是否变卖所有选中扭蛋?\n 当前选中${eggCabinetNum}个，变卖可得${totalWorth}，${if (luckValue <= 0)"" else "能量值增加$luckValue "}\n 一经变卖不可找回! \n*所有变卖返还都将直接进入欧币余额，不会退回至支付账户，请谨慎操作!"

        var warning = "*所有变卖返还都将直接进入欧币余额，不会退回至支付账户，请谨慎操作!"

        // Each call marks the given substring of content; the last call also enlarges the warning
        // text to the title font size.
        val messageBuilder = GachaSpannableStringBuilder(content).also {
            it.setSpanAllIndexForColorSpan(
                resources.getColor(R.color.oqs_color_red),
                eggCabinetNum)
            it.setSpanAllIndexForColorSpan(
                resources.getColor(R.color.oqs_color_red),
                totalWorth)
            it.setSpanAllIndexForColorSpan(
                resources.getColor(R.color.oqs_color_red),
                "$luckValue")
            it.setSpanAllIndexForColorSpan(
                resources.getColor(R.color.oqs_color_red),
                warning)
            it.setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.gacha_font_title_2).toInt()),
                warning)
        }
        // ids only become soldIds inside confirmLis, so closing the pop without confirming sends
        // no request and leaves soldIds unchanged.
        TipsPop(
                context = this,
                centerMsg = "",
                centerMsgBuilder = messageBuilder.build(),
                dismissTouchOut = true,
                confirmLis = {
                    soldIds = ids
                    mModel().dontWantBuy(DontWantBuyRequestBean(soldIds))
                }
            ).showOqsPop()
    }
}
