/*
 * Inflates a pay panel that shows a pay price, a floor price and a struck-out red original price.
 * On confirm, it sends a MachinePaySelectInfo to mListener; that object carries the discountId and
 * the pay type currently selected in the pay selector. bindPrice stores discountId, so calling it
 * before a confirm click decides which id goes out. All child lookups go through findCachedView,
 * which memoizes findViewById.
 */
package cc.topop.sellevan.ui.playegg.view.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.TipsConfigsManager
import cc.topop.sellevan.ui.widget.pay.PaySelectBgStyleView

import cc.topop.sellevan.ui.playegg.view.widget.MachinePaySelectInfo
import cc.topop.sellevan.ui.playegg.view.widget.MachinePaySelectListener

class HelperDiscountComplete(context: Context,set: AttributeSet?): FrameLayout(context,set) {
    var mListener: MachinePaySelectListener? = null
    /**
     * Set by bindPrice and sent as an Int on confirm; null stays null.
     */
    var discountId: Long? = null

    /**
     * Only views that were found are stored, so an id missing from the layout is searched again on
     * every call.
     */
    private val viewCache = mutableMapOf<Int,View>()

    init {
        // Inflating into this frame makes the layout's views children of it, which is what lets
        // findViewById on this view find them.
        LayoutInflater.from(context).inflate(R.layout.item_helper_discount_complete, this)

        (findCachedView(R.id.tv_commit) as TextView?)?.apply {
            this.text = resources.getString(R.string.ok)
        }

        findCachedView(R.id.tv_commit)?.apply {
            this.setOnClickListener {
                // 点击确认
                mListener?.let {
                    // If no listener is set, the click does nothing.
                    val machinePaySelectInfo = MachinePaySelectInfo(
                        1,
                        null,
                        discountId?.toInt(),
                        (findCachedView(R.id.psv_view) as PaySelectBgStyleView).getSelectPayType(),
                        true
                    )
                    it.onPaySelected(machinePaySelectInfo)
                }
            }

        }

        (findCachedView(R.id.tv_pay_description) as TextView?)?.apply{
            // The tip text comes from the shared tips configuration.
            this.text = TipsConfigsManager.tipsResponse.getMachineTip(context)
        }

        (findCachedView(R.id.tv_pay_description) as TextView?)?.apply {
            // The link movement method makes clickable spans in the tip text respond to taps.
            this.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Prices are integers formatted by ConvertUtil.convertPrice; the resulting text is the floor
     * label, then the floor price, a space and the original price.
     */
    fun bindPrice(price: Int,originalPrice:Int,floorPrice:Int,discountId:Long?) {
        this.discountId = discountId
        (findCachedView(R.id.psv_view) as PaySelectBgStyleView).setPrice(ConvertUtil.convertPrice(price))
        val originalPriceText = resources.getString(R.string.gacha_money_label) +  ConvertUtil.convertPrice(originalPrice)
        val floorPriceText = resources.getString(R.string.gacha_money_label) +  ConvertUtil.convertPrice(floorPrice)
        val fullText = "底价: " + floorPriceText + " " + originalPriceText

        val textView = findCachedView(R.id.tv_cost) as TextView
        val spannable = SpannableStringBuilder(fullText)

        // If any span call throws, the error is swallowed and the text is still set, with only the
        // spans applied before the failure.
        kotlin.runCatching {
            // Searching from the start finds the floor price, because it comes straight after the
            // label.
            val startIndex = fullText.indexOf(floorPriceText)
            val endIndex = floorPriceText.length + startIndex
            spannable.setSpan(TextAppearanceSpan(context,R.style.DiscountHelpPrice), startIndex,endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The original price ends the text, so it is found by searching from the end, even
            // when the floor and original price strings are the same.
            val originalStartIndex = fullText.lastIndexOf(originalPriceText)
            val originalEndIndex = originalPriceText.length + originalStartIndex
            spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)), originalStartIndex,originalEndIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StrikethroughSpan(), originalStartIndex,originalEndIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
    }


    /**
     * Looks in the cache first, falls back to findViewById, and caches only non-null results.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
