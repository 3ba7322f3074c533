/*
 * Turns a string into a SpannableStringBuilder where each #...# pair becomes a green clickable
 * span, then shows it in a TextView. getMatchList finds the label ranges, and a setClickSpan or
 * setClickSpan2 call styles a fresh builder and stores it. buildTextView must run afterwards to
 * display it and enable clicks. Each styling call replaces the earlier builder, so styles from
 * separate calls do not add up.
 */
package cc.topop.sellevan.common.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import cc.topop.sellevan.R
import java.util.ArrayList
import android.content.Context

class SpannableHeper {

    /**
     * Replaced on every styling call with non-null text and left unchanged when the text is null;
     * until the first such call it is null, so buildTextView then sets null text.
     */
    var builder: SpannableStringBuilder? = null
    var mOnSapannableClickListener: OnSapannableClickListener? = null

    fun buildTextView(textView: TextView): SpannableStringBuilder? {
        textView.text = builder
        // LinkMovementMethod routes touches to clickable spans in the text; without it the labels
        // are coloured but do not react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return builder
    }

    /**
     * Pairs '#' marks left to right into LabelRange(start, end exclusive, text including both
     * marks), e.g. "a#cat#b" gives (1, 6, "#cat#").
     */
    fun getMatchList(text: String): ArrayList<LabelRange> {

        val list: ArrayList<LabelRange> = arrayListOf()

        var start = -1
        var end = -1
        val length = text.length
        var labelText = ""

        for (i in 0 until length) {
            val char = text[i]
            if (char == '#') {
                if (start == -1) {
                    start = i
                } else if (labelText == "#") {
                    start = i
                    // Skips the append below, because labelText already holds the single '#'.
                    continue
                } else {
                    // end is one past the closing '#', matching the exclusive end that setSpan
                    // expects.
                    end = i + 1
                    labelText += char
                    val labelRange = LabelRange(start, end, labelText)
                    TLog.d("text_label", labelRange.toString())
                    list.add(labelRange)
                    start = -1
                    end = -1
                    labelText = ""
                }
            }
            if (start != -1) {
                labelText += char
            }
        }
        // A '#' that is never closed is dropped: "#a#b#" yields only (0, 3, "#a#").
        return list
    }

    fun setClickSpan(
        text: String?,
        context: Context,
        listener: OnSapannableClickListener?
    ): SpannableHeper {
        // This overload always asks for underlined labels.
        setClickSpan(text, context, true, listener)
        return this
    }

    fun setClickSpan(
        text: String?,
        context: Context,
        isshowUnderLine: Boolean = false,
        listener: OnSapannableClickListener?
    ): SpannableHeper {
        try {
            text?.let {
                builder = SpannableStringBuilder(it)
                // Text without '#' is still stored, so buildTextView shows it plain.
                if (!it.contains("#")) {
                    return this
                }
                val matchList = getMatchList(it)
                if (matchList.size > 0) {
                    for (item in matchList) {
                        // Skips any range that would fall outside the string instead of letting
                        // setSpan throw.
                        if (item.end > it.length || item.start < 0) {
                            continue
                        }

                        builder?.setSpan(
                            LabelClickableSpan {
                                // The listener gets the label with both '#' marks, e.g. "#cat#".
                                listener?.OnItemSpanClick(item.text)
                            }.setShowUnderLine(isshowUnderLine),
                            item.start,
                            item.end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        builder?.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.gacha_color_font_green
                                )
                            ),
                            item.start,
                            item.end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so the builder keeps any spans set before the
            // failure and this is still returned.
            TLog.e("error", "$e")
        }
        return this
    }


    fun setClickSpan2(
        text: String?,
        context: Context,
        listener: OnSapannableClickListener?,
        leadingLabel: LabelRange? = null
    ): SpannableHeper {
        // Same as the other overload: labels are always underlined.
        setClickSpan2(text, context, true, listener, leadingLabel)
        return this
    }

    /**
     * Works like setClickSpan but can also add a background span to the start of the text. That
     * span is applied even when the text has no '#'. It covers 0 until leadingLabel.text.length
     * and ignores the label's own start and end.
     */
    fun setClickSpan2(
        text: String?,
        context: Context,
        isshowUnderLine: Boolean = false,
        listener: OnSapannableClickListener?,
        leadingLabel: LabelRange? = null
    ): SpannableHeper {
        try {

            text?.let {
                builder = SpannableStringBuilder(it)
                if (it.contains("#")) {
                    val matchList = getMatchList(it)
                    if (matchList.size > 0) {
                        for (item in matchList) {
                            if (item.end > it.length || item.start < 0) {
                                continue
                            }

                            builder?.setSpan(
                                LabelClickableSpan {
                                    listener?.OnItemSpanClick(item.text)
                                }.setShowUnderLine(isshowUnderLine),
                                item.start,
                                item.end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            builder?.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.gacha_color_font_green
                                    )
                                ),
                                item.start,
                                item.end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                //开头的标签范围单独设置背景样式
                leadingLabel?.let { label ->
                    builder?.setSpan(
                        LabelBackgroundSpan(
                            11,
                            8,
                            10,
                            -1,
                            Color.parseColor("#FCA043"),
                            0
                        ),
                        0,
                        label.text.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
            // A leadingLabel whose text is longer than the string makes setSpan throw, and that
            // error ends up here.
            TLog.e("error", "$e")
        }
        return this
    }


    fun setOnLabelClickListener(mOnSapannableClickListener: OnSapannableClickListener): SpannableHeper {
        this.mOnSapannableClickListener = mOnSapannableClickListener
        return this
    }

    interface OnSapannableClickListener {
        /**
         * topic receives the full label text, including the opening and closing '#'.
         */
        fun OnItemSpanClick(topic: String)
    }

}
