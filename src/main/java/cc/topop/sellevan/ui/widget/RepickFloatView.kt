/*
 * Shows a floating entry for repick cards whose look and tap target depend on the configured
 * quantity. setData hides the whole layout when the response carries no config. Otherwise it shows
 * the layout and wires a tap that opens the cabinet repick screen for a positive quantity, or the
 * repick H5 page when the quantity is zero or less. It also swaps the cover image, name and count
 * to match. The tap goes through the parent's TouchMoveView listener when the view sits inside
 * one, otherwise onto the layout itself.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.RepickConfigResponse
import cc.topop.sellevan.common.ext.getRepickH5Url
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils

class RepickFloatView : FrameLayout {
    /**
     * Only the XML-style two-argument constructor exists; inflation attaches the layout's children
     * directly to this frame.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_item_repick_machine, this)
    }

    fun setData(mRepickConfigResponse: RepickConfigResponse) {
        // A missing config hides cl_repick_layout and returns early, leaving earlier listeners,
        // texts and images as they were.
        val config = mRepickConfigResponse.config ?: let {
            val group = findViewById<ConstraintLayout>(R.id.cl_repick_layout)
            if (group != null) {
                group.visibility = View.GONE
            }
            return
        }
        findViewById<ConstraintLayout>(R.id.cl_repick_layout)?.visibility = View.VISIBLE
        // Inside a TouchMoveView the parent's listener is replaced, and the quantity test runs at
        // tap time against the captured config.
        parent.takeIf { it is TouchMoveView }?.let {
            (it as TouchMoveView).mOnClickListener = object : TouchMoveView.OnClickListener {
                override fun onClick() {
                    if (config.quantity > 0)
                        DIntent.showCabinetRepickActivity(context)
                    else
                        RouterUtils.startActivity(context, getRepickH5Url())
                }
            }
        } ?: let {
            // Here the target is chosen once, now, so a later quantity change needs another
            // setData call.
            if (config.quantity > 0) {
                findViewById<ConstraintLayout>(R.id.cl_repick_layout)?.setOnClickListener {
                    DIntent.showCabinetRepickActivity(context)
                }
            } else {
                findViewById<ConstraintLayout>(R.id.cl_repick_layout)?.setOnClickListener {
                    RouterUtils.startActivity(context, getRepickH5Url())
                }
            }
        }
        // For example, quantity 0 shows the "more" cover, a fixed two-line prompt and no count,
        // while quantity 3 shows the small cover, the config name and "3".
        if (config.quantity <= 0) {
            findViewById<ImageView>(R.id.iv_to_jump_repick_cover)
                ?.setImageResource(R.mipmap.gacha_icon_repick_card_cover_more)
            findViewById<StrokeTextViewDoubleBoarder>(R.id.tv_repick_name)?.text =
                " 获取更多 \n 重抽卡 "
            findViewById<TextView>(R.id.tv_number)?.visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_to_jump_repick_cover)
                ?.setImageResource(R.mipmap.gacha_icon_repick_card_cover_small)
            findViewById<StrokeTextViewDoubleBoarder>(R.id.tv_repick_name)?.text =
                " ${mRepickConfigResponse.config?.name} "
            findViewById<TextView>(R.id.tv_number)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_number)?.text =
                mRepickConfigResponse.config?.quantity.toString()
        }
    }
}
