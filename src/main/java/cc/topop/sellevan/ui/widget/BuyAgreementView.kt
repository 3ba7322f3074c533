/*
 * Shows a tick box beside a line of agreement text in which two bracketed titles are tappable and
 * coloured, each opening the page from getPreOrderContract or getUserPolicy through RouterUtils.
 * The tick state lives only in viewCheck. User clicks toggle it and report the new state to lis,
 * while isAgreement and setArgeement read and set it directly. setMachineText and setYifanText
 * each build the whole text and replace whatever was set before, so the last call wins.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.getPreOrderContract
import cc.topop.sellevan.common.ext.getUserPolicy
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.LabelClickableSpan
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.databinding.LayoutViewBuyAgreementBinding

/**
 * 预售购买条款
 */
class BuyAgreementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Clicks that arrive while this is null still toggle the tick but are not reported.
     */
    var lis: AgreementChangeLis? = null
    private val binding =
        LayoutViewBuyAgreementBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Toggles from the view's current isSelected, then reads isSelected again, so the listener
        // receives the state the view reports after setChecked.
        binding.viewCheck.setOnClickListener {
            binding.viewCheck.setChecked(!binding.viewCheck.isSelected)
            lis?.onChange(binding.viewCheck.isSelected)
        }
    }

    fun isAgreement(): Boolean {
        return binding.viewCheck.isSelected
    }

    /**
     * Unlike a click, this does not notify lis.
     */
    fun setArgeement(isargee: Boolean) {
        binding.viewCheck.setChecked(isargee)
    }

    fun setMachineText() {
        val str = "本人已满18周岁，已阅读并同意《用户协议》和《预售条款》。"
        val spanableText = SpannableStringBuilder(str)

        val spannableStr2 = "《预售条款》"
        // Both titles are inside the literal, so indexOf never returns -1 here. The prefix before
        // 《用户协议》 is 15 characters, so that title spans 15 to 21 and this one 22 to 28, end
        // exclusive.
        val indexStart2 = str.indexOf(spannableStr2)
        val indexEnd2 = indexStart2 + spannableStr2.length
        spanableText.setSpan(
            LabelClickableSpan {
                RouterUtils.startActivity(context, getPreOrderContract())
            }, indexStart2, indexEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        val spannableStr = "《用户协议》"

        val indexStart = str.indexOf(spannableStr)
        val indexEnd = indexStart + spannableStr.length
        spanableText.setSpan(
            LabelClickableSpan {
                RouterUtils.startActivity(context, getUserPolicy())
            }, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )




        // The colour spans cover the same ranges as the click spans. With EXCLUSIVE_EXCLUSIVE,
        // text inserted at either edge stays outside both spans.
        spanableText.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.oqs_color_blue)),
            indexStart2,
            indexEnd2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanableText.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.oqs_color_blue)),
            indexStart,
            indexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.agreementText.text = spanableText
        // Without LinkMovementMethod the TextView does not route touches to clickable spans, so
        // tapping the titles would open nothing.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setYifanText() {
        var str = ""

        // Read on every call, so a changed sell_switch takes effect the next time this method
        // runs.
        val canSale = SPUtils.getInstance().getBoolean("sell_switch", false)

        // Only the huawei channel gets the longer text, and within it one clause is dropped when
        // canSale is true.
        if (ChannelUtils.channel == "huawei") {
            str = "本人已满18周岁，已阅读并同意《用户协议》和《预售条款》，" +
                    "购买此类商品具有随机性，不适用七日无理由退款，" +
                    "${if (canSale) "" else "退回系统(变卖/回收)的价格一般为实付价格的10%起，"}" +
                    "支付余额不支持提现。"
        } else {
            str = "本人已满18周岁，已阅读并同意《用户协议》和《预售条款》，" +
                    "购买此类商品具有随机性，不适用七日无理由退款。"
        }
        val spanableText = SpannableStringBuilder(str)

        val spannableStr2 = "《预售条款》"
        // Both branches share the prefix used in setMachineText, so the ranges are again 15 to 21
        // and 22 to 28.
        val indexStart2 = str.indexOf(spannableStr2)
        val indexEnd2 = indexStart2 + spannableStr2.length
        spanableText.setSpan(
            LabelClickableSpan {
                RouterUtils.startActivity(context, getPreOrderContract())
            }, indexStart2, indexEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        val spannableStr = "《用户协议》"

        val indexStart = str.indexOf(spannableStr)
        val indexEnd = indexStart + spannableStr.length
        spanableText.setSpan(
            LabelClickableSpan {
                RouterUtils.startActivity(context, getUserPolicy())
            }, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )




        spanableText.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.oqs_color_blue)),
            indexStart2,
            indexEnd2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanableText.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.oqs_color_blue)),
            indexStart,
            indexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.agreementText.text = spanableText
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    interface AgreementChangeLis {
        fun onChange(isSelected: Boolean)
    }
}
