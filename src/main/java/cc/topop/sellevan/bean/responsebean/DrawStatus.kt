package cc.topop.sellevan.bean.responsebean

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable

enum class DrawStatus(val status: Int) {
    STATUS_NOT_RECEIVED(0),
    STATUS_ALREADY_RECEIVED(1);

    /** A box not received yet can be drawn. */
    val isCanDraw: Boolean
        get() = this == STATUS_NOT_RECEIVED

    /** Label and background of a check-in box button (the day-7 box names its big prize). */
    fun getShowText(context: Context, checkinDays: Int, isTargetDay: Boolean = false): Pair<String, Drawable> {
        val text = if (isCanDraw) {
            if (isTargetDay) "领取第${checkinDays}天大奖" else "领取"
        } else {
            "已领取"
        }
        val color = Color.parseColor(if (isCanDraw) "#FF7A4CF0" else "#FFD0D0D0")
        val radius = 14f * context.resources.displayMetrics.density
        return text to SimpleDrawable().setSolid(color).setCornerRadius(radius).build()
    }

    companion object {
        fun build(status: Int?): DrawStatus? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
