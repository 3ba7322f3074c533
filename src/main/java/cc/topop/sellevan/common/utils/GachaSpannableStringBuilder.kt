package cc.topop.sellevan.common.utils

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.R
import cc.topop.sellevan.ui.widget.CenterImageSpan

/**
 * A SpannableStringBuilder that styles parts of its text found by content: setSpan(span, "part")
 * styles one occurrence, the setSpanAllIndexFor… calls style every occurrence. Calls chain; build()
 * hands back the text.
 */
class GachaSpannableStringBuilder(text: CharSequence?) : SpannableStringBuilder(text ?: "") {

    /**
     * Styles the first occurrence of [part] ([isFirst] false: the last one).
     */
    @JvmOverloads
    fun setSpan(what: Any, part: String?, isFirst: Boolean = true): GachaSpannableStringBuilder {
        if (part.isNullOrEmpty()) return this
        val start = if (isFirst) toString().indexOf(part) else toString().lastIndexOf(part)
        if (start >= 0) {
            setSpan(what, start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun setSpanAllIndexForColorSpan(color: Int, part: String?): GachaSpannableStringBuilder =
        forEachIndex(part) { ForegroundColorSpan(color) }

    fun setSpanAllIndexForBoldSpan(part: String?): GachaSpannableStringBuilder =
        forEachIndex(part) { StyleSpan(Typeface.BOLD) }

    /**
     * [size] in px.
     */
    fun setSpanAllIndexForSizeSpan(size: Int, part: String?): GachaSpannableStringBuilder =
        forEachIndex(part) { AbsoluteSizeSpan(size) }

    @JvmOverloads
    fun setSpanAllIndexForClickSpan(
        onClick: (View) -> Unit,
        part: String?,
        isShowUnderLine: Boolean = true
    ): GachaSpannableStringBuilder =
        forEachIndex(part) { LabelClickableSpan { v -> onClick(v) }.setShowUnderLine(isShowUnderLine) }

    /**
     * Replaces each [marker] (e.g. "[新品]") by the drawable, drawn at its own bounds.
     */
    fun setSpanAllIndexForImageSpan(drawable: Drawable?, marker: String?): GachaSpannableStringBuilder {
        drawable ?: return this
        return forEachIndex(marker) { CenterImageSpan(drawable) }
    }

    /**
     * Replaces each cat-paw marker ("[<猫爪>]") by the paw icon.
     */
    fun setSpanAllIndexForImageSpanCatPaw(marker: String?): GachaSpannableStringBuilder =
        setSpanAllIndexForImageSpan(pawImageDrawable, marker)

    fun build(): SpannableStringBuilder = this

    private fun forEachIndex(part: String?, span: () -> Any): GachaSpannableStringBuilder {
        if (part.isNullOrEmpty()) return this
        val text = toString()
        var index = text.indexOf(part)
        while (index >= 0) {
            setSpan(span(), index, index + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = text.indexOf(part, index + part.length)
        }
        return this
    }

    companion object {
        private const val CAT_PAW = "[<猫爪>]"

        /**
         * The cat-paw icon (free-postage counter) sized to the text line.
         */
        @JvmStatic
        val pawImageDrawable: Drawable?
            get() {
                val context = OQiApplication.getInstance() ?: return null
                return ContextCompat.getDrawable(context, R.mipmap.gacha_icon_postage_paw_button)?.apply {
                    val size = DensityUtil.dip2px(context, 14f)
                    setBounds(0, 0, size, size)
                }
            }

        /**
         * "集齐N[paw]可包邮" with the count in [colorRes].
         */
        @JvmStatic
        fun getPawPostageDesc(free: Int, colorRes: Int): SpannableStringBuilder {
            val count = free.toString()
            return GachaSpannableStringBuilder("集齐$count$CAT_PAW 即可包邮")
                .setSpan(ForegroundColorSpan(color(colorRes)), count)
                .setSpanAllIndexForImageSpanCatPaw(CAT_PAW)
                .build()
        }

        /**
         * The postage line of the machine buy dialog: each item bought brings one paw, N paws
         * ship for free.
         */
        @JvmStatic
        fun getPawPostageDescForMachineBuyDialog(free: Int, colorRes: Int): SpannableStringBuilder {
            val count = free.toString()
            return GachaSpannableStringBuilder("每购买1件得1$CAT_PAW，集齐$count$CAT_PAW 即可包邮")
                .setSpan(ForegroundColorSpan(color(colorRes)), count, false)
                .setSpanAllIndexForImageSpanCatPaw(CAT_PAW)
                .build()
        }

        /**
         * Price of one yifan draw paid in energy ([luck]) plus cookies ([point]).
         */
        @JvmStatic
        fun getOqiDetailPrice(luck: Number, point: Number): SpannableStringBuilder {
            val text = if (point.toLong() > 0) "${luck}能量+${point}小饼干" else "${luck}能量"
            return GachaSpannableStringBuilder(text)
                .setSpan(StyleSpan(Typeface.BOLD), luck.toString())
                .build()
        }

        /**
         * "欧卡会员专享" and, when the user is no member yet, a "查看更多" link to [seeMore].
         */
        @JvmStatic
        fun getOuCardVipDesc(seeMore: String?, isVip: Boolean?): SpannableStringBuilder {
            val more = "查看更多>"
            val text = if (isVip == true || seeMore.isNullOrEmpty()) "欧卡会员专享" else "欧卡会员专享，$more"
            return GachaSpannableStringBuilder(text)
                .setSpanAllIndexForClickSpan({ v -> RouterUtils.startActivity(v.context, seeMore ?: "") }, more, false)
                .build()
        }

        private fun color(colorRes: Int): Int {
            val context = OQiApplication.getInstance() ?: return 0
            return ContextCompat.getColor(context, colorRes)
        }
    }
}
