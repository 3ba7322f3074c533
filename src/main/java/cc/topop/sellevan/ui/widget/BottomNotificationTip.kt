/*
 * Bottom banner that asks the user to turn on system notifications, with text chosen by a
 * styleable type. The constructor fills the text from that type and then lets checkNotification
 * decide visibility, overriding the VISIBLE that setData sets. The check runs again whenever the
 * window regains focus, unless the tip was closed in this instance. Tapping the text opens
 * notification settings, and tapping close hides the tip and records a close count and time in
 * ClickCountManager under mKey and mTimeKey, which throttle later showings.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.ClickCountManager
import cc.topop.sellevan.common.utils.NotificationsUtils
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable
import cc.topop.sellevan.databinding.ItemBottomNotificationBinding

class BottomNotificationTip : FrameLayout {

    private val binding: ItemBottomNotificationBinding
    /**
     * Storage keys passed to ClickCountManager. The same strings must be used for counting, timing
     * and checking.
     */
    val mKey = "close_notification_count"
    val mTimeKey = "close_notification_time"
    /**
     * Set only by the close button. It stops focus changes from showing a tip the user dismissed
     * in this instance.
     */
    private var mClosed = false

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding =
            ItemBottomNotificationBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.BottomNotificationTip)
        // Reads the first attribute of the BottomNotificationTip styleable, defaulting to 0 when
        // the attribute is absent.
        val type = typedArray.getInt(0, 0)
        typedArray.recycle()
        // Must run before checkNotification, because setData makes the view visible and the check
        // below has the final say on visibility.
        setNotificationType(type)
        binding.tvTipBottomText.setOnClickListener {
            NotificationsUtils.openNotificationActivity(context)
        }
        checkNotification(context, mKey, mTimeKey)
        binding.ivTipClose.setOnClickListener {
            visibility = GONE
            mClosed = true
            ClickCountManager.clickCountPlus1(context, mKey)
            ClickCountManager.saveClickTime(context, mTimeKey)
        }
    }

    private fun checkNotification(
        context: Context,
        mKey: String,
        mTimeKey: String
    ) {
        // Hidden whenever notifications are on. Otherwise the tip shows until it has been closed 3
        // times, then stays hidden until 7 days after the last recorded close. At that point the
        // count and time are cleared and it shows again. Example: third close on day 0, still
        // hidden on day 5, shown again with counters reset on day 8.
        if (NotificationsUtils.isNotificationEnabled(context)) {
            visibility = GONE
        } else {
            if (ClickCountManager.hadClickCount(context, mKey) >= 3) {
                if (ClickCountManager.isPastDay(context, mTimeKey, 7)) {  //循环逻辑，间隔7天点击叉，再出现该界面
                    ClickCountManager.resetClick(context, mKey)
                    ClickCountManager.resetTime(context, mTimeKey)
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            } else {
                visibility = VISIBLE
            }
        }
    }

    /**
     * Colours only the first occurrence of colorFontText with the theme colour. For example,
     * origionText "abcXYZ" with "XYZ" gives start 3 and end 6.
     */
    private fun getColorText(origionText: String, colorFontText: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(origionText)
        val colorTextStart = origionText.indexOf(colorFontText)
        val colorTextEnd = colorTextStart + colorFontText.length
        val redSpan = ForegroundColorSpan(resources.getColor(R.color.gacha_color_theme))
        builder.setSpan(redSpan, colorTextStart, colorTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    private fun setData(tip: BottomTip?) {
        if (tip != null) {
            visibility = VISIBLE
            binding.tvTipBottomText.text = tip.bottomText
            binding.tvTipCommit.text = tip.commitText
            // The confirm button's background is built in code from the small corner radius and
            // the tip's colour resource.
            binding.tvTipCommit.background =
                SimpleDrawable().setCornerRadius(resources.getDimension(R.dimen.gacha_redius_small))
                    .setSolid(resources.getColor(tip.commitBgColor)).build()
        } else {
            visibility = GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Re-checks when focus returns, so turning notifications on elsewhere and coming back
        // hides the tip.
        if (hasWindowFocus && !mClosed) {
            checkNotification(context, mKey, mTimeKey)
        }
    }

    public fun setNotificationType(type: Int) {
        val commitText = context.getString(R.string.to_open)
        when (type) {
            // TYPE_MACHINE sets no text, so the layout's own text and the current visibility stay
            // as they are.
            BottomNotificationType.TYPE_MACHINE -> {
            }
            BottomNotificationType.TYPE_ORDER -> {
                val bottomText =
                    resources.getString(R.string.open_notification_and_dont_deliver_goods_notification)
                val colorFontText = resources.getString(R.string.machine_deliver_goods)
                val stringBuilder = getColorText(bottomText, colorFontText)
                setData(BottomTip(stringBuilder, commitText))
            }
            BottomNotificationType.TYPE_MESSAGE -> {
                val bottomText =
                    resources.getString(R.string.open_notification_and_dont_miss_new)
                setData(BottomTip(bottomText, commitText))
            }
            BottomNotificationType.TYPE_MACHINE_BUY -> {
                val bottomText =
                    resources.getString(R.string.open_notification_and_dont_past_due_notification)
                val colorFontText = resources.getString(R.string.machine_past_due)
                val stringBuilder = getColorText(bottomText, colorFontText)
                setData(BottomTip(stringBuilder, commitText))
            }
            BottomNotificationType.TYPE_MACHINE_RESERVATION -> {
                val bottomText =
                    resources.getString(R.string.open_notification_and_dont_from_preview_to_machine_buy_notification)
                val colorFontText = resources.getString(R.string.machine_from_preview_to_buy)
                val stringBuilder = getColorText(bottomText, colorFontText)
                setData(BottomTip(stringBuilder, commitText))
            }
            BottomNotificationType.TYPE_MACHINE_PREORDER -> {
                val bottomText =
                    resources.getString(R.string.open_notification_and_dont_preorder_notification)
                val colorFontText = resources.getString(R.string.machine_preorder)
                val stringBuilder = getColorText(bottomText, colorFontText)

                setData(BottomTip(stringBuilder, commitText))

            }
            BottomNotificationType.TYPE_COLLECTION -> {
                val bottomText =
                    resources.getString(R.string.open_notification_collection_notification)
                // No part of this text is coloured.
                val stringBuilder = SpannableStringBuilder(bottomText)
                setData(BottomTip(stringBuilder, commitText))
            }

        }

    }
}
