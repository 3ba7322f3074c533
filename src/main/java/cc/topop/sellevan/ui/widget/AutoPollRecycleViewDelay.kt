/*
 * Pages a RecyclerView vertically. Every 2000 ms it scrolls by the height of its first visible
 * child over a 400 ms animation, and then waits again. start posts the task. The task starts an
 * animator, and the animator's end listener posts the task again, so the loop runs until stop.
 * Touch handling pauses on finger down and resumes on release, as in the continuous variant.
 */
package cc.topop.sellevan.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

class AutoPollRecycleViewDelay (context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    companion object {
        private const val TIME_AUTO_POLL: Long = 2000// auto poll time
        private const val  SCROLL_TIME = 400L
    }

    internal var autoPollTask: AutoPollTask = AutoPollTask(this)
    private var running = false
    /**
     * Stays true after stop, so any later touch release restarts the paging loop.
     */
    private var canRun = false

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN ->
                if (running) {
                    this.stop()
                }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                if (canRun) {
                    start()
                }
            }
        }
        return super.onTouchEvent(e)
    }

    fun start() {
        if (running) {
            stop()
        }
        canRun = true
        running = true
        postDelayed(autoPollTask, TIME_AUTO_POLL)
    }

    /**
     * Animates from 0 to distance and scrolls only by the change since the last frame, so the
     * total vertical scroll adds up to distance.
     */
    fun startMoveAnim(recyView: AutoPollRecycleViewDelay, distance: Int) {
        val animator = ValueAnimator.ofInt(0, distance)
        animator.setTarget(recyView)
        //动画添加监听动画更新的监听器
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            // Each animator gets its own listener, so this counter starts at 0 for every page
            // step.
            private  var lastDs = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {
                //            获取最新数值动画的Y坐标
                val animatedValue = animation.animatedValue
                val intValue = animatedValue as Int

                Log.e("TAG", "animatedValue=" + intValue + " lastDs=" + lastDs)
                // For example, frames with values 0, 30 and 75 give vertical scrolls of 0, 30 and
                // 45 pixels, 75 in total.
                val realScrollYDistance = intValue - lastDs
                Log.e("TAG", "realScrollYDistance=" + realScrollYDistance)
                recyView.scrollBy(2, realScrollYDistance)

                lastDs = intValue
            }

        })


        //动画监听器
        animator.addListener(object :
            AnimatorListenerAdapter() {//AnimatorListenerAdapter只要覆写其中一个方法即可，AnimatorListener需要覆写四个方法
            //当动画结束时回调 动画的结束状态也可以分为好几种，取决于你所选用的监听器
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                //发送延时2s后发送滚动消息
                // Any step already pending, such as one posted by start(), is replaced so only one loop runs.
                recyView.removeCallbacks(recyView.autoPollTask)
                // This is posted even after stop, but the task then sees running as false and does
                // nothing.
                recyView.postDelayed(recyView.autoPollTask, TIME_AUTO_POLL)

            }
        })
        //                总时长
        animator.duration = SCROLL_TIME

        animator.start()

    }

    fun stop() {
        running = false
        removeCallbacks(autoPollTask)
    }

    class AutoPollTask internal constructor(reference: AutoPollRecycleViewDelay) : Runnable {
        private val mReference: WeakReference<AutoPollRecycleViewDelay>
        var y: Int = 0
        init {
            this.mReference = WeakReference(reference)
        }
        override fun run() {
            val recyclerView: AutoPollRecycleViewDelay? = mReference.get()
            // With no laid-out child the task neither animates nor reposts, so the loop halts
            // until start or a touch release.
            if (recyclerView != null && recyclerView.running && recyclerView.canRun && recyclerView.getChildAt(0) != null) {

                // The step equals the first child's height. For example, a 120 px row scrolls 120
                // px over 400 ms.
                val imgHeight = recyclerView.getChildAt(0).height
                recyclerView.startMoveAnim(recyclerView,imgHeight)
            }
        }

    }
}
