/*
 * A RecyclerView that takes over a touch gesture from its children once the finger has moved far
 * enough sideways. Each ACTION_DOWN records the start point and clears the claim flag. Every later
 * event measures the absolute travel from that start point. Once the flag is set, each remaining
 * event of the gesture is intercepted without consulting the base class.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.common.utils.TLog

class GachaRecycleView(context: Context, attributeSet: AttributeSet) : RecyclerView(context, attributeSet) {

    private val TAG = GachaRecycleView::class.java.name

    internal var lastx: Float = 0.toFloat()
    internal var lasty: Float = 0.toFloat()
    /**
     * Only ACTION_DOWN resets this, so once a gesture is claimed it stays claimed until the finger
     * lifts and touches down again.
     */
    internal var ismovepic: Boolean = false


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastx = ev.x
                lasty = ev.y
                ismovepic = false
                super.onInterceptTouchEvent(ev)
            }
            else -> {
                TLog.v(TAG, "${ev.x}---${ev.y}")

                // Travel is measured from the down point, not from the previous event, and
                // truncated to Int; for example 12.9 px counts as 12.
                var offsetX = (Math.abs(ev.x - this.lastx)).toInt()
                var offsetY  = (Math.abs(ev.y - this.lasty)).toInt()

                TLog.v(TAG, "滑动差距 - >${offsetX}--${offsetY}")
                // A drag past the touch slop with more horizontal than vertical travel is claimed, e.g. dx 30, dy 10.
                if (offsetX > offsetY && offsetX > ViewConfiguration.get(context).scaledTouchSlop) {
                    ismovepic = true
                } else if (offsetX >= 100) {
                    ismovepic = true
                }
                if (ismovepic) {
                    TLog.v(TAG, "滑动差距 - >${offsetX}--${offsetY}")
                    true
                }else {
                    // Unclaimed events go to the base class, so the list's own vertical scrolling
                    // still decides interception.
                    val intercepted = super.onInterceptTouchEvent(ev)
                    TLog.v(TAG, "intercepted ->${intercepted}")
                    intercepted
                }
            }
        }
    }

}
