package cc.topop.sellevan.common.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Touch listener for a scroll view that reports a tap (finger lifted near where it went down) and
 * leaves scrolling to the view.
 */
class ScrollViewClickListener(private val onClick: () -> Unit) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                if (abs(event.x - downX) < slop && abs(event.y - downY) < slop) onClick()
            }
        }
        return false
    }
}
