/*
 * Shows a free-shipping rule sentence that includes the count. The "[<猫爪>]" marker becomes a
 * cat-paw image span, and "包邮规则" gets a clickable span, an underline and a blue colour. Tapping it
 * opens the route from getPostageRule through RouterUtils.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.getPostageRule
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LabelClickableSpan
import cc.topop.sellevan.common.utils.RouterUtils

/**
 * <p>描述：商品展示页枚数考核说明</p>
 */
class ExamineProductDetailMsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_product_detai_msg, this)

    }

    fun setData(num: Int) {
        // For num 5 this gives "…集满5 [<猫爪>] 即可包邮…". The phrase "包邮规则" occurs twice, and the spans
        // target it by that text.
        val formatText = "本平台内全部商品，集满" + num.toString() + " [<猫爪>] 即可包邮，包邮规则详情见 包邮规则"

        // LinkMovementMethod is what lets the TextView pass taps on to the clickable span.
        findViewById<TextView>(R.id.tv_good_detail_msg)!!.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_good_detail_msg)!!.text = GachaSpannableStringBuilder(formatText)
                .setSpanAllIndexForImageSpanCatPaw("[<猫爪>]")
                .setSpan(LabelClickableSpan {
                    RouterUtils.startActivity(context, getPostageRule())
                }, "包邮规则", false)
                .setSpan(UnderlineSpan(),"包邮规则",false)
                .setSpan(ForegroundColorSpan(context.resources.getColor(R.color.oqs_color_blue)),"包邮规则",false)
                .build()

    }


}
