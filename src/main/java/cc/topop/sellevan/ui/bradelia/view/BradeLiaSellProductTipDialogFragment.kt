package cc.topop.sellevan.ui.bradelia.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.getBradeLiaSellContract
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.widget.AlertDialogFragment2

/**
 * desc   :拍卖行卖家发布商品,tip弹窗,带点击合约,手续费提示
 */

class BradeLiaSellProductTipDialogFragment : AlertDialogFragment2() {

    private var price: Long = 0
    private var handFeeRate: Int = 0
    private var consumeAmount: Int = 0
    private var handFeeText: String = "参考寄售发布页面"
    private var tipText: String = "注意：寄售商品收入的欧币不可提现"

    override fun initView() {
        showConfirmBtn(true)
        showCancelBtn(true)
        // The button flags are set before super.initView so the base dialog can apply them, and
        // the default content is then swapped for this layout.
        super.initView()
        mLinearLayoutContainer?.removeAllViews()
        val contentView = LayoutInflater.from(context).inflate(R.layout.fragment_dialog_bradelia_sell_product, null)
        val tvSellInfo = contentView.findViewById<TextView>(R.id.tv_product_sell_info)
        val tvTip = contentView.findViewById<TextView>(R.id.tv_product_tip)
        val tvContract = contentView.findViewById<TextView>(R.id.tv_sell_contract)
        tvContract?.setOnClickListener {
            RouterUtils.startActivity(context!!,getBradeLiaSellContract())
        }
        // price is in fen; ConvertUtil shows it in yuan, here and in the fee line below.
        val priceNum = "¥" + ConvertUtil.convertPrice(price)
        val consumeNum = "$consumeAmount"
        // The fee is handFeeRate percent of price, in fen, shown in yuan as the publish page does:
        // price 1999 at rate 5 gives ¥0.99. A rate of 0 shows the waived label instead.
        val feeNum = if (handFeeRate == 0) "暂免" else "¥" + ConvertUtil.convertPrice(price * handFeeRate / 100) + "($handFeeText)"
        val totalMessage = "请确认当前寄售信息\n" +
                "寄售价：${priceNum}\n" +
                "消耗小饼干：${consumeNum}\n" +
                "手续费：${feeNum}"

        val ssb = SpannableStringBuilder(totalMessage).apply {
            // indexOf returns the first match in the text, so each search must not pick up an
            // earlier occurrence of the same characters.
            val priceStart = totalMessage.indexOf(priceNum)
            val priceLength = priceNum.length
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.gacha_color_font_dark)),
                priceStart,
                priceStart + priceLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // consumeNum is just digits; a value like 0 may also appear inside the price line,
            // so the search starts at the cookie label.
            val consumeStart = totalMessage.indexOf(consumeNum, totalMessage.indexOf("消耗小饼干："))
            val consumeLength = consumeNum.length
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.gacha_color_font_dark)),
                consumeStart,
                consumeStart + consumeLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val feeStart = totalMessage.indexOf(feeNum)
            val feeLength = feeNum.length
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.gacha_color_font_dark)),
                feeStart,
                feeStart + feeLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvSellInfo?.text = ssb
        tvTip?.text = tipText

        mLinearLayoutContainer?.addView(contentView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

    }

    /**
     * The setters return this so they can be chained; call them before the view is created, since
     * initView reads the fields only once.
     */
    fun setPrice(price: Long) :BradeLiaSellProductTipDialogFragment {
        this.price = price
        return this
    }

    fun setHandFeeRate(rate: Int):BradeLiaSellProductTipDialogFragment {
        handFeeRate = rate
        return this
    }

    fun setConsumeAmount(amount: Int):BradeLiaSellProductTipDialogFragment {
        consumeAmount = amount
        return this
    }

    fun setHandFeeText(handFeeText: String):BradeLiaSellProductTipDialogFragment {
        this.handFeeText = handFeeText
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
