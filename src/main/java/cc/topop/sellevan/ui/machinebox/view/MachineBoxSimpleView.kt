/*
 * Behaves as a plain ConstraintLayout. The three touch overrides only log each event's raw x and
 * action, under a separate tag for dispatch, interception and handling. Each then returns the
 * default result, so which view receives and consumes a touch is the same as without them.
 */
package cc.topop.sellevan.ui.machinebox.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.common.utils.TLog

class MachineBoxSimpleView
    constructor(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    var mOnBoxCellSimpleClickListener: BoxCellSimpleClickListener? = null

    var mDownX: Float = 0F


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        TLog.d("down_event_3","ev.x = ${ev?.rawX} ,action = ${ev?.action}")
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        TLog.d("down_event_2","ev.x = ${ev?.rawX} ,action = ${ev?.action}")
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        TLog.d("down_event_4","ev.x = ${event?.rawX} ,action = ${event?.action}")
        return super.onTouchEvent(event)
    }
}
