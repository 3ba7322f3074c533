/*
 * Offers the same start and stop polling contract as the auto-scrolling list. It posts
 * autoPollTask after 2000 ms, pauses on touch down and resumes on release once polling has been
 * started.
 */
package cc.topop.sellevan.ui.yifan.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// RecyclerView cannot be built without a context, so this constructor always fails
class AutoPollRecycleViewDelay protected constructor() : RecyclerView(null!!) {
    private var polling: Boolean = false
    private var started: Boolean = false


    /**
     * 结束轮询
     */
    fun stopPolling() {
        this.polling = false
        removeCallbacks(autoPollTask)
    }

    private val pollInterval = 2000L

    internal lateinit var autoPollTask: DelayedAutoPollTask

    class DelayedAutoPollTask : Runnable {
        override fun run() {
        }
    }

    /**
     * 开启轮询
     */
    fun startPolling() {
        // A repeated start removes the pending post before posting again.
        if (this.polling) {
            stopPolling()
        }
        this.started = true
        this.polling = true
        postDelayed(autoPollTask, pollInterval)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> if (this.polling) {
                stopPolling()
            }
            // Release restarts polling only after startPolling has run, since started stays true
            // once set.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> if (this.started) {
                startPolling()
            }
        }
        return super.onTouchEvent(e)
    }
}
