/*
 * Builds styled, tappable text for a TextView from nested lists of tips, where each inner list
 * forms one line and lines are joined with newlines. Each tip's text is appended, then link,
 * colour and underline spans are laid over exactly that appended range. After every append, fixed
 * marker phrases anywhere in the text built so far get extra spans: two bracketed markers get an
 * image span, a postage-rule phrase becomes a blue link, and a presale notice turns red. The link
 * spans respond to taps only because the view's movement method is switched to LinkMovementMethod.
 */
package cc.topop.sellevan.bean.responsebean

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import cc.topop.sellevan.common.ext.getPostageRule
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LabelClickableSpan
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.widget.CenterImageSpan

/**
 * Returns the range of the first occurrence of text; when absent, start is -1, so callers check
 * contains first. For example, in "ab《包邮规则》" the phrase gives 2 to 8.
 */
private fun getIndex(textBuilder: SpannableStringBuilder, text: String): Pair<Int, Int> {
    val index = textBuilder.indexOf(text)
    val end = index + text.length
    return index to end
}

fun TextView.setText(itemList: List<List<AppTip>>?) {

    // A null list leaves spannableString null, so the view's text is cleared.
    val spannableString = itemList?.let {
        val textBuilder = SpannableStringBuilder()
        for (i in itemList.indices) {
            val item = itemList[i]

            item.forEach { tip ->
                tip.text?.let { tipText ->

                    textBuilder.append(tipText)

                    // The range covers the text just appended, even if the same text appeared
                    // earlier.
                    val (startIndex, endIndex) = (textBuilder.length - tipText.length) to textBuilder.length

                    textBuilder.setSpan(
                        tip.target?.let { target ->
                            if (!target.isNullOrEmpty() && (target.startsWith("http") || target.startsWith(
                                    "https"
                                ) || target.startsWith("gacha"))
                            ) {
                                // Tapping opens the target through RouterUtils with the view's own
                                // context.
                                LabelClickableSpan {
                                    RouterUtils.startActivity(context, target)
                                }
                            } else {
                                null
                            }
                        },
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    textBuilder.setSpan(
                        tip.color?.let {
                            if (it.isNullOrEmpty()) {
                                null
                            } else {
                                // Color.parseColor throws IllegalArgumentException on a malformed
                                // value, which escapes setText and leaves the view unchanged.
                                ForegroundColorSpan(Color.parseColor(tip.color))
                            }
                        },
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    textBuilder.setSpan(
                        tip.style?.let {
                            // Only the exact style "underline" yields a span; any other style adds
                            // nothing.
                            if ("underline" == it) {
                                UnderlineSpan()
                            } else {
                                null
                            }
                        },
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // These checks run after every tip against the whole text so far, so a marker
                    // from an earlier tip is found again, and only its first occurrence is ever
                    // spanned.
                    if (textBuilder.contains("[<猫爪>]")) {
                        val (start, end) = getIndex(textBuilder, "[<猫爪>]")
                        textBuilder.setSpan(
                            GachaSpannableStringBuilder.pawImageDrawable?.let { CenterImageSpan(it) },
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    if (textBuilder.contains("[<铃铛>]")) {
                        val (start, end) = getIndex(textBuilder, "[<铃铛>]")
                        textBuilder.setSpan(
                            GachaSpannableStringBuilder.pawImageDrawable?.let { CenterImageSpan(it) },
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // The postage-rule phrase becomes a link to the target from getPostageRule and
                    // is also coloured #63B8FF.
                    if (textBuilder.contains("《包邮规则》")) {
                        val (start, end) = getIndex(textBuilder, "《包邮规则》")
                        textBuilder.setSpan(
                            LabelClickableSpan {
                                RouterUtils.startActivity(context, getPostageRule())
                            },
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        textBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#63B8FF")),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // The presale warning is coloured red wherever its first occurrence lies,
                    // whichever tip supplied it.
                    if (textBuilder.contains("部分预售商品有可能分批到货")) {
                        val (startIndex, endIndex) = getIndex(
                            textBuilder,
                            "部分预售商品有可能分批到货"
                        )
                        textBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF5A5A")),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                    }

                    // Logs the range of the tip just appended, not the marker ranges.
                    TLog.d(
                        "appTipIndex ",
                        "satrt -> ${startIndex},end -> ${endIndex} ,color -> ${tip.color} , style -> ${tip.style} , target-> ${tip.target}"
                    )

                }
            }

            // A newline goes only between groups, so three groups give two line breaks and none
            // trails the end.
            if (i != itemList.lastIndex) {
                textBuilder.append("\n")
            }
        }
        // Without LinkMovementMethod the LabelClickableSpan instances render but never receive
        // taps.
        this.movementMethod = LinkMovementMethod.getInstance()
        textBuilder
    }
    this.text = spannableString
}

/** One styled piece of a server tip text: its text, colour (#RRGGBB), style and link target. */
data class AppTip(
    val text: String? = null,
    val color: String? = null,
    val style: String? = null,
    val target: String? = null
)
