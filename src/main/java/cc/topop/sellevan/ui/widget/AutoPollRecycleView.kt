/*
 * Scrolls a RecyclerView sideways on its own, 1 pixel every 8 ms, for as long as it runs. start
 * arms the loop. A finger down pauses it, and lifting or cancelling resumes it once start has been
 * called. The posted task holds the view only weakly and reposts itself after each step.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

class AutoPollRecycleView : RecyclerView {
    companion object {
        private const val TIME_AUTO_POLL: Long = 8// auto poll time
    }
    /**
     * One task instance is posted and removed again, so removeCallbacks in stop can find it.
     */
    internal var autoPollTask:AutoPollTask
    private var running = false
    /**
     * Set by start and never cleared by stop, so after the first start every touch release
     * restarts scrolling.
     */
    private var canRun = false

    constructor(context: Context,attrs: AttributeSet?) : super(context, attrs) {
        autoPollTask = AutoPollTask(this)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN ->
                if (running) {
                    this.stop()
                }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_OUTSIDE ->{
                if (canRun) {
                    start()
                }
            }
        }
        return super.onTouchEvent(e)
    }

    fun start() {
        // Removing any pending post first keeps a single loop alive, so repeated start calls do
        // not speed up scrolling.
        if (running) {
            stop()
        }
        canRun = true
        running = true
        postDelayed(autoPollTask, TIME_AUTO_POLL)
    }

    fun stop() {
        running = false
        removeCallbacks(autoPollTask)
    }

    class AutoPollTask internal constructor(reference: AutoPollRecycleView):Runnable {
        private val mReference: WeakReference<AutoPollRecycleView>
        var  y:Int=0
        init {
            this.mReference=WeakReference(reference)
        }
        override fun run() {
            val recyclerView:AutoPollRecycleView ?=  mReference.get()
            // Once stop clears running or the view has been collected, the task does not repost
            // and the loop ends.
            if (recyclerView!=null && recyclerView.running && recyclerView.canRun) {
                recyclerView.scrollBy(1,0)
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL)
            }
        }

    }
}
