package cc.topop.sellevan.ui.machinebox.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A box that the user swipes to the left to get another one. While dragging, the content follows
 * the finger; released past a quarter of the width it leaves the screen and the listener is told
 * to load the next box, which resetPosition (or resetScroll) brings in from the right. A shorter
 * drag springs back. With scrolling off, a left swipe only reports onLastBoxReached.
 */
open class BaseBoxLayout(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    var mLeftScrollListener: BoxScrollListener? = null

    private var canScroll = true

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var downX = 0f

    private var downY = 0f

    private var dragging = false

    /** True from a completed swipe until the content is brought back. */
    private var scrolledOut = false

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (!scrolledOut && dx < -touchSlop && abs(dx) > abs(ev.y - downY)) {
                    startDrag()
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragging = false
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (!dragging && !scrolledOut && dx < -touchSlop) {
                    startDrag()
                }
                if (dragging && canScroll) {
                    setContentTranslation(minOf(0f, dx))
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    val dx = event.x - downX
                    if (!canScroll) {
                        if (event.actionMasked == MotionEvent.ACTION_UP && dx < -touchSlop) {
                            mLeftScrollListener?.onLastBoxReached()
                        }
                    } else if (event.actionMasked == MotionEvent.ACTION_UP && -dx > width / 4f) {
                        scrollToNext()
                    } else {
                        animateContent(0f) { mLeftScrollListener?.onScrollCancel() }
                    }
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun startDrag() {
        dragging = true
        parent?.requestDisallowInterceptTouchEvent(true)
        if (canScroll) {
            mLeftScrollListener?.onScrollStart()
        }
    }

    /**
     * Sends the content off to the left and asks the listener for the next box, as a completed
     * swipe does.
     */
    fun scrollToNext() {
        scrolledOut = true
        animateContent(-width.toFloat()) {
            mLeftScrollListener?.onNextBox()
            mLeftScrollListener?.onLoadMore()
            mLeftScrollListener?.onScrollEnd()
            mLeftScrollListener?.onScrollFinish()
        }
    }

    /** Brings the content back: a box that left the screen slides in from the right. */
    fun resetPosition() {
        if (scrolledOut) {
            scrolledOut = false
            setContentTranslation(width.toFloat())
        }
        animateContent(0f, null)
    }

    fun resetScroll() {
        resetPosition()
    }

    /** Called when the subclass shows its loading state; the content is put back in place. */
    open fun onShowLoading() {
        scrolledOut = false
        for (i in 0 until childCount) {
            getChildAt(i).animate().setListener(null).cancel()
        }
        setContentTranslation(0f)
    }

    private fun setContentTranslation(x: Float) {
        for (i in 0 until childCount) {
            getChildAt(i).translationX = x
        }
    }

    private fun animateContent(x: Float, onEnd: (() -> Unit)?) {
        if (childCount == 0) {
            onEnd?.invoke()
            return
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.animate().setListener(null).cancel()
            val animator = child.animate().translationX(x).setDuration(200)
            if (i == 0) {
                animator.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        child.animate().setListener(null)
                        onEnd?.invoke()
                    }
                })
            } else {
                animator.setListener(null)
            }
            animator.start()
        }
    }
}
