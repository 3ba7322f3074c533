/*
 * Shows a floating repick-card entry that follows a RepickConfigResponse. The constructor inflates
 * the layout into the view itself, and setData then shows, fills and wires it. A null config hides
 * the whole block. A tap opens an H5 page when the card quantity is zero or below, and the cabinet
 * repick screen otherwise.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.RepickConfig
import cc.topop.sellevan.bean.local.RepickConfigResponse
import cc.topop.sellevan.common.ext.getRepickH5Url
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.widget.StrokeTextViewDoubleBoarder
import cc.topop.sellevan.ui.widget.TouchMoveView

class RepickFloatView : FrameLayout {
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        // Inflating with this as the root puts the layout's views directly under this FrameLayout,
        // so setData can find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_item_repick_machine, this)
    }
    fun setData(mRepickConfigResponse: RepickConfigResponse){
        // A missing config hides the block and returns early, so no click target or text is set.
        val config = mRepickConfigResponse.config?:run {
            findViewById<ConstraintLayout>(R.id.cl_repick_layout)?.visibility = View.GONE
            return
        }
        findViewById<ConstraintLayout>(R.id.cl_repick_layout)?.visibility = View.VISIBLE
        //跳转
        with(parent){
            // When the parent is a TouchMoveView, the parent's own listener handles the tap
            // instead of a view click listener. Each setData call replaces that listener with one
            // bound to the new config.
            if (this is TouchMoveView){
                mOnClickListener = RepickFloatClickListener(config,this@RepickFloatView,mRepickConfigResponse)
            }else{
                if (config.quantity<= 0) findViewById<ConstraintLayout>(R.id.cl_repick_layout)?.setOnClickListener {
                        RouterUtils.startActivity(context, getRepickH5Url())
                    } else findViewById<ConstraintLayout>(R.id.cl_repick_layout)?.setOnClickListener {
                      DIntent.showCabinetRepickActivity(context)
                  }
            }

        }
        //数据填充
        if (config.quantity <= 0){
            // A quantity of zero or less shows the more-cards cover and a fixed prompt, and hides
            // the count.
            findViewById<ImageView>(R.id.iv_to_jump_repick_cover)?.setImageResource(R.mipmap.gacha_icon_repick_card_cover_more)
            findViewById<StrokeTextViewDoubleBoarder>(R.id.tv_repick_name)?.text  = " 获取更多 \n 重抽卡 "
            findViewById<TextView>(R.id.tv_number)?.visibility = View.GONE

        }else{
            findViewById<ImageView>(R.id.iv_to_jump_repick_cover)?.setImageResource(R.mipmap.gacha_icon_repick_card_cover_small)
            findViewById<StrokeTextViewDoubleBoarder>(R.id.tv_repick_name)?.text  = " ${mRepickConfigResponse.config?.name} "
            findViewById<TextView>(R.id.tv_number)?.visibility = View.VISIBLE
            // For example, quantity 3 shows the card name padded with spaces and a count of 3.
            findViewById<TextView>(R.id.tv_number)?.text = "${mRepickConfigResponse.config?.quantity!!}"
        }
    }
    /**
     * Routes a TouchMoveView tap using the config captured at construction. A quantity of 0 or
     * less opens the repick H5 page, and any higher value opens the cabinet repick activity, both
     * from the float view's context.
     */
    class RepickFloatClickListener(private val config:RepickConfig,private val view:RepickFloatView,responnse:RepickConfigResponse):TouchMoveView.OnClickListener{
        override fun onClick() {
            if (config.quantity <= 0) {
                RouterUtils.startActivity(view.context,getRepickH5Url())
            } else {
                DIntent.showCabinetRepickActivity(view.context)
            }
        }

    }


}
