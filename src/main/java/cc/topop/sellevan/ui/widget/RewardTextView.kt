/*
 * A text label over a tinted background button, inflated from layout_reward_text. setRewardText
 * pads the text with spaces, tints and fades the background, and when isDany is true picks a text
 * size after the current pass.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R
import com.freddy.silhouette.widget.button.SleTextButton

class RewardTextView : FrameLayout {

    private var rewardText: SimpleStrokeTextView

    private var rewardTextBg: SleTextButton

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_reward_text, this, true)
        rewardText = root.findViewById(R.id.rewardText)!!
        rewardTextBg = root.findViewById(R.id.rewardTextBg)!!
    }

    /**
     * 设置背景文本
     */
    fun setRewardText(
        con: String, color: String,
        _transparency: Float, isBig: Boolean = false, isDany: Boolean = true
    ) {
        // The check compares against the padded form, because that is what gets stored. Text that
        // has not changed skips the retint and resize.
        if (" $con " == rewardText.text.toString()) return
        rewardText.text = " $con "
        (rewardTextBg.background as StateListDrawable).run {
            // color must be a string Color.parseColor accepts, such as "#FF0000", or the call
            // throws.
            colorFilter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP)
            // _transparency is read on a 0 to 1 scale, so 0.5 gives alpha 127.
            alpha = (_transparency * 255).toInt()
            mutate()
        }
        if (isDany) post {
            // Measures the unpadded text at the current paint size against the dp_52 width. isBig
            // forces size 21. Otherwise wider text drops to size 10, and anything else gets size
            // 14.
            val textWidth = rewardText.paint.measureText(con)
            val rewardTextBgWidth = resources.getDimension(R.dimen.dp_52)
            if (isBig) {
                rewardText.textSize = 21f
            } else if (textWidth > rewardTextBgWidth) {

                rewardText.textSize = 10f
            } else {
                rewardText.textSize = 14f
            }
        }
    }
}
