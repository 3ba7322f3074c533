/*
 * Shows one product's title, balance, stock, alert message and like state in a single inflated
 * layout, and reports taps on the like area. setData updates only the fields whose arguments are
 * non-null, so a caller can change one value without clearing the others. The click handler reads
 * the like icon's selected state, which only setData sets, and passes it to the listener; tapping
 * does not toggle anything here.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.ConvertUtil

class GachaponBuyExamineMsgView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Last likeCount passed to setData; clicks do not change it, so any increment or decrement is
     * up to the caller.
     */
    var mCurCollectCount: Int = 0
    var mOnCollectViewClickListener: ((isLiked: Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gachapon_buy_examine_msg, this, true)
        // The selected state is read at click time, so the listener gets whatever the last isLiked
        // value from setData was.
        findViewById<View>(R.id.include_like)!!.setOnClickListener {
            mOnCollectViewClickListener?.invoke(
                findViewById<ImageView>(R.id.iv_like)!!.isSelected
            )
        }
    }

    /**
     * 更新 商品数据
     */
    fun setData(
        title: String? = null,
        tailBalance: Int? = null,
        stock: Int? = null,
        examAlertMsg: String? = null,
        isLiked: Boolean? = null,
        likeCount: Int? = null
    ) {

        title?.let {
            findViewById<TextView>(R.id.tv_product_title)!!.text = title
        }

        tailBalance?.let {
            findViewById<TextView>(R.id.tv_tail_balance)!!.apply {
                val str = String.format(
                    resources.getString(R.string.gacha_money_label_placeholder),
                    ConvertUtil.convertPrice(it)
                )
                // Only the first character of the formatted text gets the font_medium_14 size; the
                // rest keeps the TextView's own size.
                val spannable = SpannableStringBuilder(str).apply {
                    setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.font_medium_14).toInt()),
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                this.text = spannable
            }
        }

        stock?.let {
            findViewById<TextView>(R.id.tv_stock)!!.apply {
                text = String.format(resources.getString(R.string.stock_placeholder), it)
            }
        }

        examAlertMsg?.let {
            findViewById<TextView>(R.id.tv_exam_alert_msg)!!.text = it
        }

        // Both the icon and the count are marked selected so each can switch its look through its
        // own state-based resources.
        isLiked?.let {
            findViewById<ImageView>(R.id.iv_like)!!.isSelected = it
            findViewById<TextView>(R.id.tv_like_count)!!.isSelected = it
        }

        likeCount?.let {
            findViewById<TextView>(R.id.tv_like_count)!!.text = it.toString()
            mCurCollectCount = it
        }

    }
}
