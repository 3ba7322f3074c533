/*
 * Delays text-change callbacks until typing pauses, so work runs once after the last edit instead
 * of on every keystroke. beforeTextChanged and onTextChanged only record their arguments in a
 * shared TextEntity. afterTextChanged also records the time of the change and starts a new polling
 * task on a single Timer, after disabling every earlier task. When a task sees that
 * delayMilliSeconds have passed since the last change, it posts the three Delayed callbacks to the
 * main thread. Those callbacks receive the values from the latest edit.
 */
package cc.topop.sellevan.common.callback

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import java.util.Timer
import java.util.TimerTask

/**
 * delayMilliSeconds is the quiet period that must pass after the last afterTextChanged before the
 * delayed callbacks fire.
 */
abstract class DelayTextWatcher(private var delayMilliSeconds: Long) : TextWatcher {
    /**
     * Written on the thread that edits the text and read on the Timer thread by isTimeout, so each
     * new edit pushes the deadline forward.
     */
    private var lastChangeMilliTime: Long = 0

    /**
     * Each callback overwrites these fields, so only the most recent edit's arguments survive
     * until the delayed callbacks run.
     */
    private val entity = TextEntity()
    /**
     * One Timer thread runs every CountTimerTask, so the tasks' checks never overlap.
     */
    private val countTimer = Timer()
    /**
     * Every task started is added here, so stopPrevCountTimerTask can disable all older tasks,
     * including ones still polling.
     */
    private val timerTasks = ArrayList<CountTimerTask>()

    inner class TextEntity {
        var bs: CharSequence?=null
        var bstart: Int = 0
        var bcount: Int = 0
        var after: Int = 0
        var os: CharSequence?=null
        var ostart: Int = 0
        var ocount: Int = 0
        var before: Int = 0
        var es: Editable?=null

        fun afterTextChanged(s: Editable) {
            this.es = s
        }

        fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            bs = s
            bstart = start
            bcount = count
            this.after = after
        }

        fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            os = s
            ostart = start
            ocount = count
            this.before = before
        }
    }

    private fun startCountTimer() {
        // Older tasks are disabled before the new one is scheduled, so only the newest task can
        // reach executeEntity.
        stopPrevCountTimerTask()
        startNewCountTimerTask()
    }

    private fun startNewCountTimerTask() {
        val countTimerTask = CountTimerTask()
        timerTasks.add(countTimerTask)
        // Runs at once and then every 100 ms, so the callbacks fire between the delay and about
        // 100 ms after it. With a 500 ms delay and an edit at t=0, checks at 0 through 400 fail
        // and the check at 500 fires.
        countTimer!!.schedule(countTimerTask, 0, 100)
    }

    private fun stopPrevCountTimerTask() {
        for (timerTask in timerTasks) {
            timerTask.enable = false
        }
        // purge drops tasks that are already cancelled from the Timer queue; disabled tasks stay
        // queued until their next run cancels them.
        countTimer!!.purge()
    }

    inner class CountTimerTask : TimerTask() {
        /**
         * Set to false by stopPrevCountTimerTask; the task's next run then cancels it without
         * delivering anything.
         */
        internal var enable = true

        override fun run() {
            if (enable) {
                if (isTimeout()) {
                    executeEntity()
                    // Cancelling after posting stops the periodic schedule, so one task delivers
                    // at most once.
                    cancel()
                }
            } else {
                cancel()
            }
        }

        private fun executeEntity() {
            synchronized(entity) {
                // Holds the entity lock only while posting; the fields are read later, when the
                // main thread runs the Runnable.
                runOnUiThread()
            }
        }

        private fun isTimeout(): Boolean {
            return System.currentTimeMillis() - lastChangeMilliTime >= delayMilliSeconds
        }

        private fun runOnUiThread() {
            // Handler on the main Looper, so the abstract callbacks can touch views; they run in
            // before, on, after order like a TextWatcher.
            Handler(Looper.getMainLooper()).post(Runnable {
                cancel()
                beforeTextChangedDelayed(entity.bs, entity.bstart, entity.bcount, entity.after)
                onTextChangedDelayed(entity.os, entity.ostart, entity.before, entity.ocount)
                afterTextChangedDelayed(entity.es)
            })
        }
    }

    /**
     * Records the edit and its time before starting the timer, so the new task measures from this
     * edit.
     */
    override fun afterTextChanged(s: Editable) {
        entity.afterTextChanged(s)
        lastChangeMilliTime = System.currentTimeMillis()
        startCountTimer()
    }

    /**
     * Only stores the arguments; no timing starts until afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        entity.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        entity.onTextChanged(s, start, before, count)
    }

    /**
     * Parameters are nullable because entity fields start as null until their matching callback
     * has been received.
     */
    abstract fun afterTextChangedDelayed(s: Editable?)

    abstract fun beforeTextChangedDelayed(s: CharSequence?, start: Int, count: Int, after: Int)

    abstract fun onTextChangedDelayed(s: CharSequence?, start: Int, before: Int, count: Int)
}
