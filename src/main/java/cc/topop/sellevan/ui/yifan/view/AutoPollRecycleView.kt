/*
 * Scrolls a RecyclerView sideways on its own. A task posts itself again and again, moving the list
 * 1 pixel every 8 ms while both flags are set. Touch events pause this motion on press and resume
 * it on release.
 */
package cc.topop.sellevan.ui.yifan.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoPollRecycleView : RecyclerView {
    private var polling: Boolean = false
    private var started: Boolean = false

    private val pollInterval = 8L // 滚动间隔时间，单位为毫秒

    internal var autoPollTask: AutoPollTask = AutoPollTask(this)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    // 内部静态类，用于处理滚动任务
    class AutoPollTask(reference: AutoPollRecycleView) :
        Runnable {
        // 弱引用
        private val viewRef: WeakReference<AutoPollRecycleView> = WeakReference(reference)
        override fun run() {
            val view = viewRef.get()
            if (view != null && view.polling && view.started) {
                view.scrollBy(1, 0)
                // Posts itself again, so 8 ms steps give about 125 pixels per second until a flag
                // is cleared or the callback is removed.
                view.postDelayed(view.autoPollTask, view.pollInterval)
            }
        }
    }
    /**
     * 开启轮询
     */
    fun startPolling() {
        if (polling) {
            // Clears the pending post first so that two chains never run at once.
            stopPolling()
        }
        this.started = true
        this.polling = true
        postDelayed(autoPollTask, pollInterval)
    }

    /**
     * 结束轮询
     */
    fun stopPolling() {
        this.polling = false
        removeCallbacks(autoPollTask)
    }


    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> if (this.polling) {
                stopPolling()
            }
            // Resumes only if startPolling was called before, because started is never reset.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> if (this.started) {
                startPolling()
            }
        }
        return super.onTouchEvent(e)
    }
}
