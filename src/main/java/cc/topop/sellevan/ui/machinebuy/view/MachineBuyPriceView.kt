/*
 * A FrameLayout that inflates a price layout and fills it in one of three modes: preorder plus
 * final payment, a plain price, or a full-payment presale. Each setter first shows or hides the
 * tip view and the final-payment view for its mode. It then cuts the price string with splitPrice
 * into two parts and builds a spanned string of money label, first part and second part. The first
 * part gets textsize_24sp and the other two pieces get gacha_font_title. The setters share these
 * views, so whatever one mode hides or recolours stays that way until another setter changes it.
 */
package cc.topop.sellevan.ui.machinebuy.view

import android.content.Context
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.splitPrice
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.databinding.ItemPriceMachineBuyBinding

class MachineBuyPriceView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * when it is constructed.
     */
    val binding: ItemPriceMachineBuyBinding =
        ItemPriceMachineBuyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows all three views. The preorder amount goes in the main price view and the final amount
     * goes in the final-payment line.
     */
    fun setPreorderAndFinalPrice(preorder: String, finalPrice: String) {
        binding.tvPreorderPriceTipView.visible()
        binding.tvPreorderPriceView.visible()
        binding.tvFinalPayPriceView.visible()
        binding.tvFinalPayPriceView.typeface = Typeface.DEFAULT
        val priceList = preorder.toString().splitPrice()
        val fixPrice = priceList.first
        val decimail = priceList.second
        val moneyLabel = resources.getString(R.string.gacha_money_label)
        val priceOne = moneyLabel + fixPrice + decimail
        binding.tvPreorderPriceView.text = GachaSpannableStringBuilder(priceOne)
            .setSpan(
                AbsoluteSizeSpan(
                    resources.getDimension(R.dimen.gacha_font_title).toInt()
                ),
                moneyLabel
            )
            .setSpan(
                AbsoluteSizeSpan(
                    resources.getDimension(R.dimen.textsize_24sp).toInt()
                ),
                fixPrice
            )
            .setSpan(
                AbsoluteSizeSpan(
                    resources.getDimension(R.dimen.gacha_font_title).toInt()
                ),
                decimail
            )
            .build()

        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        binding.tvFinalPayPriceView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.textsize_12sp)
        )
        binding.tvPreorderPriceTipView.text = "预付款"

        // Only a final price of exactly "0" shows 待定 without the money label; any other string,
        // such as "0.00" or "30", gets the label prefixed.
        val flagTwo = if (finalPrice == "0") "待定"
        else resources.getString(R.string.gacha_money_label) + finalPrice
        // The leading space belongs to priceTwo, so the red colour and the 13sp size also cover
        // that space. With finalPrice "30", priceThress becomes "尾款:" followed by two spaces, the
        // money label and 30.
        val priceTwo = " $flagTwo"
        val priceThress = "尾款: $priceTwo"
        binding.tvFinalPayPriceView.text = GachaSpannableStringBuilder(priceThress)
            .setSpan(
                ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)),
                priceTwo
            )
            .setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_13sp).toInt()),
                priceTwo
            )
            .build()
    }

    /**
     * Hides the tip and final-payment lines, leaving only the main price. It does not call
     * visible() on the main price view.
     */
    fun setPrice(price: String) {
        binding.tvFinalPayPriceView.gone()
        binding.tvPreorderPriceTipView.gone()
        // No setter resets this colour, so the main price stays red after a later call to
        // setPreorderAndFinalPrice or setReservePrice.
        binding.tvPreorderPriceView.setTextColor(resources.getColor(R.color.oqs_color_red))
        val priceList = price.splitPrice()
        val fixPrice = priceList.first
        val decimail = priceList.second
        val moneyLabel = resources.getString(R.string.gacha_money_label)
        val priceOne = moneyLabel + fixPrice + decimail
        binding.tvPreorderPriceView.text = GachaSpannableStringBuilder(priceOne)
            .setSpan(
                AbsoluteSizeSpan(
                    resources.getDimension(R.dimen.gacha_font_title).toInt()
                ),
                moneyLabel
            )
            .setSpan(
                AbsoluteSizeSpan(
                    resources.getDimension(R.dimen.textsize_24sp).toInt()
                ),
                fixPrice
            )
            .setSpan(
                AbsoluteSizeSpan(
                    resources.getDimension(R.dimen.gacha_font_title).toInt()
                ),
                decimail
            )
            .build()
    }

    /**
     * Full-payment presale: the tip reads 全款预售 and the final-payment line is hidden. The main
     * price keeps whatever text colour it already had.
     */
    fun setReservePrice(price: String) {
        binding.tvPreorderPriceTipView.visible()
        binding.tvFinalPayPriceView.gone()
        binding.tvPreorderPriceTipView.text = "全款预售"
        val priceList = price.toString().splitPrice()
        val fixPrice = priceList.first
        val decimail = priceList.second
        val moneyLabel = resources.getString(R.string.gacha_money_label)
        val priceOne = moneyLabel + fixPrice + decimail
        binding.tvPreorderPriceView.text = GachaSpannableStringBuilder(priceOne)
            .setSpan(
                AbsoluteSizeSpan(
                    resources.getDimension(R.dimen.gacha_font_title).toInt()
                ), moneyLabel
            )
            .setSpan(
                AbsoluteSizeSpan(
                    resources.getDimension(R.dimen.textsize_24sp).toInt()
                ), fixPrice
            )
            .setSpan(
                AbsoluteSizeSpan(
                    resources.getDimension(R.dimen.gacha_font_title).toInt()
                ), decimail
            )
            .build()
    }
}
