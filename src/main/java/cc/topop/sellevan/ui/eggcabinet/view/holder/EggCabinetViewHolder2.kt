/*
 * Binds the standard cabinet row: no select check, lock shown, then a time label, a trade badge
 * and the price visibility, all driven by item.state. Each binder resets the views it owns in
 * every branch, so a recycled holder does not keep a previous item's background, badge or mask.
 * bindPriceVisibility runs last and has the final say on tv_price over the level-title logic in
 * the base bindItem.
 */
package cc.topop.sellevan.ui.eggcabinet.view.holder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CabinetLevels
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean.ProductsBean
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable

class EggCabinetViewHolder2(view: View) : BaseCabinetViewHolder(view) {
    
    /**
     * Order matters: the price visibility must come after super.bindItem, or the base's
     * level-title choice would stand.
     */
    override fun bindItem(context: Context, item: ProductsBean, cabinetLevels: CabinetLevels?) {
        super.bindItem(context, item, cabinetLevels)
        bindSelectCheck(item, false)
        bindLockIcon(item, true)
        bindTimeLabel(item)
        bindTradeLabel(item)
        bindPriceVisibility(item)
    }
    
    /**
     * States 7 and 5 show the badge with matching Chinese and English words over a circle
     * background, and show the mask with empty text. Every other state hides both.
     */
    fun bindTradeLabel(item: ProductsBean) {
        val clTrade = getView<ConstraintLayout>(R.id.cl_trade)
        val stvChina = getView<TextView>(R.id.tv_trade_sell_china)
        val stvEnglish = getView<TextView>(R.id.tv_trade_sell_english)
        when (item.state) {
            7 -> {
                clTrade.visibility = View.VISIBLE
                stvChina?.text = "交换中"
                stvEnglish?.text = "EXCH"
                // The oval background, a semi-transparent fill with a dp_2 white stroke, is
                // rebuilt on every bind.
                getView<View>(R.id.iv_trade_label_bg)?.let { labelBg ->
                    labelBg.background = SimpleDrawable()
                            .setShap(GradientDrawable.OVAL)
                            .setSolid(labelBg.context.resources.getColor(R.color.black_transprant_precent_128))
                            .setStroke(
                                    labelBg.context.resources.getDimension(R.dimen.dp_2).toInt(),
                                    labelBg.context.resources.getColor(R.color.oqs_color_white)
                            ).build()
                }
                // The mask is shown with no text, so it covers the row without a message.
                setVisible(R.id.tv_msg_mask, true)
                setText(R.id.tv_msg_mask, "")
            }
            5->{
                clTrade.visibility = View.VISIBLE
                stvChina?.text = "寄售中"
                stvEnglish?.text = "RESELL"
                getView<View>(R.id.iv_trade_label_bg)?.let { labelBg ->
                    labelBg.background = SimpleDrawable()
                            .setShap(GradientDrawable.OVAL)
                            .setSolid(labelBg.context.resources.getColor(R.color.black_transprant_precent_128))
                            .setStroke(
                                    labelBg.context.resources.getDimension(R.dimen.dp_2).toInt(),
                                    labelBg.context.resources.getColor(R.color.oqs_color_white)
                            ).build()
                }
                setVisible(R.id.tv_msg_mask, true)
                setText(R.id.tv_msg_mask, "")
            }
            
            else -> {
                // Hiding both here clears a badge or mask left on a recycled view by an earlier
                // item in state 5 or 7.
                clTrade.visibility = View.GONE
                setVisible(R.id.tv_msg_mask, false)
            }
        }
    }
    
    
    fun bindPriceVisibility(item: ProductsBean) {
        // Hides the price only in state 4, matching pickPriceView. Any other state shows the price
        // even if the base hid it for a level title.
        setVisible(R.id.tv_price, 4 != item.state)
    }
    
    fun bindTimeLabel(item: ProductsBean) {
        val view = getView<TextView>(R.id.tv_time)
        // The background goes back to transparency_black5 first because some branches paint it
        // red. Without this reset, a recycled row would stay red.
        view.setBackgroundColor(
                view.context.resources.getColor(R.color.transparency_black5)
        )
        isSpecialSource(item)
        
        // The first matching branch wins. States 2, 3, 4, 5 and 7 are tested before
        // isBeGoingPastDue, so that check alone only colours rows in other states.
        when {
            
            item.state == 3 -> {
                setText(R.id.tv_time, "待补款")
            }
            
            item.state == 2 -> {
                // 欧气赏
                setText(R.id.tv_time, "欧气赏预售")
            }
            
            // When origin_state is 2, rows in state 5 or 7 show the presale text instead of a
            // countdown.
            item.state == 5 || item.state == 7 -> {
                if (item.origin_state == 2) {
                    setText(R.id.tv_time, "欧气赏预售")
                } else {
                    // An empty gap string falls back to the already_time_out text. The same
                    // fallback is used in every countdown branch below.
                    val timeStr = TimeUtils.getGapTime(item.expires)
                    setText(
                            R.id.tv_time,
                            if (timeStr.isEmpty()) itemView.context.getString(R.string.already_time_out) else timeStr
                    )
                }
            }
            
            item.state == 4 -> {
                // When both checks hold, the countdown goes on a red background. When only
                // isBeGo10Day holds, it keeps the default background. When isBeGo10Day is false,
                // the row shows red with "可付尾款" and no countdown.
                if (item.isBeGo10Day()) {
                    if (item.isBeGoingPastDue()) {
                        getView<TextView>(R.id.tv_time).setBackgroundColor(
                                view.context.resources.getColor(R.color.oqs_color_red80)
                        )
                        val timeStr = TimeUtils.getGapTime(item.expires)
                        setText(
                                R.id.tv_time,
                                if (timeStr.isEmpty()) itemView.context.getString(R.string.already_time_out) else timeStr.toString()
                        )
                    } else {
                        val timeStr = TimeUtils.getGapTime(item.expires)
                        setText(
                                R.id.tv_time,
                                if (timeStr.isEmpty()) itemView.context.getString(R.string.already_time_out) else timeStr
                        )
                    }
                } else {
                    getView<TextView>(R.id.tv_time).setBackgroundColor(
                            view.context.resources.getColor(R.color.oqs_color_red80)
                    )
                    setText(R.id.tv_time, "可付尾款")
                }
            }
            
            // For any other state, a row for which isBeGoingPastDue holds gets the red background
            // with the countdown.
            item.isBeGoingPastDue() -> {
                getView<TextView>(R.id.tv_time).setBackgroundColor(
                        view.context.resources.getColor(R.color.oqs_color_red80)
                )
                val timeStr = TimeUtils.getGapTime(item.expires)
                setText(
                        R.id.tv_time,
                        if (timeStr.isEmpty()) itemView.context.getString(R.string.already_time_out) else timeStr.toString()
                )
            }
            // 默认显示过期时间
            else -> {
                // Every remaining case shows the countdown on the default background.
                val timeStr = TimeUtils.getGapTime(item.expires)
                setText(
                        R.id.tv_time,
                        if (timeStr.isEmpty()) itemView.context.getString(R.string.already_time_out) else timeStr
                )
            }
        }
    }
}
