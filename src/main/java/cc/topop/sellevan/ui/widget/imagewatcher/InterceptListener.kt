package cc.topop.sellevan.ui.widget.imagewatcher

import android.view.MotionEvent

/** Decides whether ImageWatcher takes a touch away from the views laid over it. */
interface InterceptListener {
    fun onIntercept(ev: MotionEvent): Boolean
}
