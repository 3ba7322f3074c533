package cc.topop.sellevan.ui.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/**
 * The count badge floating over the bottom menu's cabinet item: the number of items ready in the
 * toy cabinet. It lives in the menu's parent (setParent) and sits at the top right of the item
 * given to updateLocation; it shows only while allowed (setShowEnable) and the count is above 0.
 */
class CabinetCountPop(context: Context) : AppCompatTextView(context) {
    private var count = 0
    private var showEnable = true

    init {
        setTextColor(Color.WHITE)
        textSize = 10f
        gravity = Gravity.CENTER
        val pad = (4 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        minWidth = (16 * resources.displayMetrics.density).toInt()
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF4D4F"))
            cornerRadius = 8 * resources.displayMetrics.density
        }
    }

    fun setParent(parent: ViewGroup) {
        if (this.parent === parent) return
        (this.parent as? ViewGroup)?.removeView(this)
        parent.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setCount(count: Int): CabinetCountPop {
        this.count = count
        text = if (count > 99) "99+" else count.toString()
        refresh()
        return this
    }

    fun setShowEnable(enable: Boolean) {
        showEnable = enable
        refresh()
    }

    /** Places the badge at the top right corner of [anchor]. */
    fun updateLocation(anchor: View) {
        val parentView = parent as? View ?: return
        anchor.post {
            val anchorLocation = IntArray(2)
            val parentLocation = IntArray(2)
            anchor.getLocationInWindow(anchorLocation)
            parentView.getLocationInWindow(parentLocation)
            translationX = (anchorLocation[0] - parentLocation[0] + anchor.width * 3 / 4 - width / 2).toFloat()
            translationY = (anchorLocation[1] - parentLocation[1]).toFloat()
        }
    }

    private fun refresh() {
        visibility = if (showEnable && count > 0) View.VISIBLE else View.GONE
    }
}
