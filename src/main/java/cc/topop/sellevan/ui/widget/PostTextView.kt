/*
 * Shows post text collapsed to a set number of lines with a trailing expand hint, and makes the
 * first topic between two # marks coloured and clickable. setPostText sets the line limit and
 * text, then toSetPostStyle waits for layout to trim the text and rebuild it with spans. Line
 * count, hint text and hint colour come from XML attributes, with defaults of 4 lines, empty text
 * and transparent.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder

import cc.topop.sellevan.common.utils.RoundTagSpan

class PostTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var collapsedLines: Int = 4
    private var expandedText: String = ""
    private var expandedTextColor: Int = Color.TRANSPARENT

    init {
        // Attributes are read only when an AttributeSet is given; otherwise the field defaults
        // stay.
        attrs?.apply {
            var typedArray = context.obtainStyledAttributes(attrs, R.styleable.PostTextView)
            expandedText = typedArray.getString(R.styleable.PostTextView_need_expand_text).toString()
            expandedTextColor = typedArray.getColor(R.styleable.PostTextView_need_expand_text_color, Color.TRANSPARENT)
            collapsedLines = typedArray.getInt(R.styleable.PostTextView_max_lines_collapsed, 4)
            typedArray.recycle()
        }
    }

    fun setPostText(content: String) {
        maxLines = collapsedLines
        text = content
        toSetPostStyle()
    }

    private fun toSetPostStyle() {
        // Posted so that layout and lineCount reflect the new text; if layout is still null the
        // text is used unshortened.
        post {
            var textContent =
                (if (layout != null && layout.lineCount > collapsedLines) {
                    // The six characters before the end of the last visible line are replaced with
                    // the ellipsis and hint. With 4 collapsed lines and getLineEnd(3) = 120,
                    // characters 114 to 119 are replaced. The start is clamped at 0, and text
                    // after the cut is kept but hidden by maxLines.
                    val lineEndIndex = layout.getLineEnd(collapsedLines - 1)
                    val key = "..." + "$expandedText \n"
                    text.replaceRange((lineEndIndex - 6).coerceAtLeast(0), lineEndIndex, key)
                } else {
                    text
                }).toString()
            val topic = getTopic(textContent)

            // Needed so the click span on the topic responds to taps.
            this.movementMethod = LinkMovementMethod.getInstance()
            GachaSpannableStringBuilder(textContent)
                .setSpan(RoundTagSpan(11, 8, 10, Color.WHITE, Color.parseColor("#FCA043")), "置顶")
                .setSpanAllIndexForColorSpan(expandedTextColor, topic)
                .setSpanAllIndexForClickSpan({
                    // 打开话题页面
                    DIntent.showPostTopicActivity(context, PostIntentParams(null, null, topic))
                }, topic, false)
                .setSpanAllIndexForColorSpan(expandedTextColor, expandedText)
                .build()
                .apply {
                    this@PostTextView.text = this
                }
        }
    }

    /**
     * 获取文本中的话题文本
     */
    private fun getTopic(content: String): String {
        // Returns the text from the first # through the next # inclusive, so "see #cats# now"
        // gives "#cats#"; with fewer than two # it returns an empty string.
        val firstIndex = content.indexOf("#")
        return if (firstIndex != -1) {
            val secondIndex = content.indexOf("#", firstIndex + 1)
            if (secondIndex != -1) {
                content.substring(firstIndex, secondIndex + 1)
            } else {
                ""
            }
        } else ""
    }
}
