/*
 * Renders an amount as one spannable text: a label, the price split into integer and decimal
 * parts, and an optional cookie suffix. The integer part uses the 24sp dimension, and the label
 * and the decimal-plus-suffix tail use the 16sp one.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.splitPrice
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder

class ExPointMoneyView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    fun setData(points: Int?, money: Int?) {
        // Null money is treated as 0 before conversion; splitPrice yields the integer and decimal
        // pieces, which are joined in that order.
        val result = ConvertUtil.convertPrice(money ?: 0).splitPrice()
        val gachaLabel = resources.getString(R.string.gacha_money_label) + " "
        // Both null and zero points leave the suffix empty.
        val cookieLabel = if (points != null && points != 0) "+${points}小饼干" else ""
        val integer = result.first.toString()
        val decimal = result.second.toString()
        // The cookie label is appended to msg, so the last span's target text matches the end of
        // the string whether or not points are non-zero.
        val msg = gachaLabel + integer + decimal + cookieLabel
        // AbsoluteSizeSpan with a single Int is in pixels, hence the dimension lookups truncated
        // with toInt.
        val spanbuilder = GachaSpannableStringBuilder(msg)
            .setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_16sp).toInt()),
                gachaLabel
            )
            .setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_24sp).toInt()),
                integer
            )
            .setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.textsize_16sp).toInt()),
                decimal + cookieLabel
            )
            .build()
        this.text = spanbuilder

    }
}
