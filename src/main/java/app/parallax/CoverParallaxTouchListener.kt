/*
 * Stretches a cover image and its container taller while the user drags down on a list already
 * scrolled to its very top, then animates both back on release. onTouch checks the list position
 * through the layout manager captured at construction, records where the drag starts and resizes
 * both views from the drag distance. The dragging flag decides whether that start point is still
 * reset. restoreCover runs on release or cancel and hands each animation frame to
 * applyAnimatedSize.
 */
package app.parallax

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.common.utils.DensityUtil

class CoverParallaxTouchListener(cover: ImageView, coverLayout: ViewGroup, recyclerView: RecyclerView): View.OnTouchListener{

    var cover: ImageView? = cover
    var coverLayout: ViewGroup? = coverLayout
    var startY = 0f
    var aspectRatio: Float = 16f / 9f
    val layoutManager: RecyclerView.LayoutManager? =
            recyclerView.layoutManager
    var dragging = false

    companion object {
        /**
         * Interpolates linearly with the 0 to 1 progress; originH 658, targetH 607.5 and progress
         * 0.5 give 632. Reassigning layoutParams, not only mutating them, makes the views lay out
         * again.
         */
        private fun applyAnimatedSize(
            animator: ValueAnimator,
            coverParams: ViewGroup.LayoutParams?,
            originW: Float,
            targetW: Float,
            originH: Float,
            targetH: Float,
            coverLayoutParams: ViewGroup.LayoutParams?,
            listener: CoverParallaxTouchListener,
            animation: ValueAnimator
        ) {
            val progress = animator.animatedValue as Float
            coverParams?.width = (originW - (originW - targetW) * progress).toInt()
            coverParams?.height = (originH - (originH - targetH) * progress).toInt()
            coverLayoutParams?.width = (originW - (originW - targetW) * progress).toInt()
            coverLayoutParams?.height = (originH - (originH - targetH) * progress).toInt()
            listener.cover?.layoutParams = coverParams
            listener.coverLayout?.layoutParams = coverLayoutParams
        }
    }

    /**
     * Animates over 200 ms from the cover's current size to the getScreenW width and that width
     * divided by aspectRatio; nothing happens when the cover or its params are null.
     */
    fun restoreCover() {
        val coverParams = cover?.layoutParams
        val coverLayoutParams = coverLayout?.layoutParams
        val originW = cover?.layoutParams?.width?.toFloat()
        val originH = cover?.layoutParams?.height?.toFloat()
        if (originW != null && originH != null) {
            val targetW = DensityUtil.getScreenW(cover?.context).toFloat()
            val targetH = DensityUtil.getScreenW(cover?.context) / aspectRatio
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 200
            animator.addUpdateListener { animation: ValueAnimator ->
                applyAnimatedSize(
                    animator,
                    coverParams,
                    originW,
                    targetW,
                    originH,
                    targetH,
                    coverLayoutParams,
                    this@CoverParallaxTouchListener,
                    animation
                )
            }
            animator.start()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val coverParams = cover?.layoutParams
        val coverLayoutParams = coverLayout?.layoutParams
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Until a drag starts, each move rechecks that item 0 is first visible with its
                // top at 0 and resets startY, so the first qualifying move gives deltaY 0 and
                // starts the drag; otherwise the list keeps the event.
                if (!dragging) {
                    if (layoutManager is LinearLayoutManager) {
                        val firstVisibleView =
                            layoutManager.findViewByPosition(
                                layoutManager.findFirstVisibleItemPosition()
                            )
                        if (firstVisibleView == null || firstVisibleView.top != 0 ||
                            layoutManager.findFirstVisibleItemPosition() != 0
                        ) {
                            return false
                        }
                        startY = event.y // 记录拖动起始的Y坐标
                    } else if (layoutManager is GridLayoutManager) {
                        val firstVisibleView =
                            layoutManager.findViewByPosition(
                                layoutManager.findFirstVisibleItemPosition()
                            )
                        if (firstVisibleView == null || firstVisibleView.top != 0 || layoutManager.findFirstVisibleItemPosition() != 0) {
                            return false
                        }
                        startY = event.y // 记录拖动起始的Y坐标
                    }
                }

                // Half the finger travel is used: with a getScreenW of 1080, aspectRatio 16/9 and
                // a 180 px pull, deltaY is 90 and the height becomes about 658 instead of 607.
                val deltaY = ((event.y - startY) * 0.5).toInt()
                // A negative deltaY leaves the sizes unchanged and returns false while dragging
                // stays true.
                if (deltaY >= 0) {
                    dragging = true
                    coverParams?.width = DensityUtil.getScreenW(cover?.context)
                    coverParams?.height =
                            ((DensityUtil.getScreenW(cover?.context) + deltaY) / aspectRatio)
                                .toInt()

                    coverLayoutParams?.width = DensityUtil.getScreenW(cover?.context)
                    coverLayoutParams?.height =
                        ((DensityUtil.getScreenW(cover?.context) + deltaY) / aspectRatio).toInt()
                    cover?.layoutParams = coverParams
                    coverLayout?.layoutParams = coverLayoutParams
                    return true // 表示事件已经被消费
                }
            }
            // The release is not consumed, and the cover animates back even when no drag took
            // place.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                restoreCover()
            }
        }
        return false
    }
}
