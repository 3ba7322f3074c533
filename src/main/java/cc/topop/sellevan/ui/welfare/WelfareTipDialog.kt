/*
 * An alert dialog that narrows its container with 8dp side margins. It fills the message view with
 * fixed spannable text, a colour and a 14sp size.
 */
package cc.topop.sellevan.ui.welfare

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.LabelBackgroundSpan
import cc.topop.sellevan.common.ext.viewExt.setLeftMarginCon
import cc.topop.sellevan.common.ext.viewExt.setRightMarginCon
import cc.topop.sellevan.ui.widget.AlertDialogFragment2

class WelfareTipDialog : AlertDialogFragment2() {
    override fun initView() {
        super.initView()
        // The dimension is read in pixels and truncated to Int, then used for both the left and
        // right margins.
        val padding = resources.getDimension(R.dimen.dp_8).toInt()
        mLinearLayoutContainer?.setLeftMarginCon(padding)
        mLinearLayoutContainer?.setRightMarginCon(padding)

        // The !! throws if the inflated content has no tvAlertContent view.
        mContentView.findViewById<TextView>(R.id.tvAlertContent)!!.apply {
            val textContent = buildString {
                append("")
                append("")
                append("购买欧气赏会获得能量值，能量值可用来兑换优惠券、实物等奖励。")
            }
            val spannable = SpannableString(textContent)
            spannable.setSpan(LabelBackgroundSpan(13, 10, 10, -1, Color.parseColor("#FCA043"), 0), 0, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text = spannable
            setTextColor(resources.getColor(R.color.oqs_color_black2))
            // The size is given in sp, so it scales with the user's font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }
    }
}
