/*
 * A ConstraintLayout that the user can drag around inside its parent. On release it snaps to the
 * nearer left or right edge, and after a delay it slides partly off that edge. onTouchEvent moves
 * the view while dragging and keeps it inside the parent's size, which onSizeChanged records. On
 * ACTION_UP, a movement of more than 5 px counts as a drag; a smaller one counts as a tap, which
 * either fires mOnClickListener or slides the view back out. Only one delayed hinde is pending at
 * a time, held in cancelRunalbe and replaced by resetDelayed; isShowAll and isEdgeRight carry the
 * view's state between gestures.
 */
package cc.topop.sellevan.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.TLog
import kotlin.math.sqrt

class TouchMoveView
constructor(context: Context, attributeSet: AttributeSet?):ConstraintLayout(context, attributeSet){

    companion object {
        /**
         * Animation durations and hide delays, in milliseconds: the view hides 1000 ms after a
         * drag and 5000 ms after a tap or an unfold.
         */
        val Duration_Show = 200L
        val Duration_Hide = 200L
        val Duration_Move_Edage = 500L
        val Deplay_Move_After_Hide = 1000L
        val Deplay_Show_After_Hide = 5000L
    }

    private val TAG = SuspendButton::class.java.canonicalName
    var isEnableFold = false
        set(value) {
            field = value
            // With offestScale at 0, hinde passes offset 0 and moveToEdageForHalfInto returns
            // early, so enabling folding here is what brings the 0.6 scale back.
            if (value && offestScale == 0f) offestScale = 0.6f
        }
    private var parentWidth = 0f
    private var parentHeight = 0f
    private var originX = 0f
    private var originY = 0f
    // True while the view sits fully on screen; a tap then clicks, otherwise a tap unfolds the
    // view.
    private var isShowAll = true
    var mOnClickListener: OnClickListener? = null
    private var isDrag: Boolean = false
    private var mInitX = 0f
    private var mInitY = 0f
    private var lastX = 0f
    private var lastY = 0f
    var mIsDestory: Boolean? = false
    var cancelRunalbe: Runnable? = null

    var isEdgeRight = true
    var offestScale = 0.6f
    // 是否允许拖动
    var isAllowDrag = true

    init {
        TLog.d("suspend_button", "init=${true}")
        parentWidth = DensityUtil.getScreenW(context).toFloat()
        // isEnableFold is still false while init runs, so offestScale is always 0 here; setting
        // isEnableFold to true later restores the default scale.
        if(!isEnableFold) offestScale = 0f
    }

    // translationX is relative to the laid-out position originX, so the target is the desired left
    // minus originX. For example, with parentWidth 1080, width 100 and originX 200, the right
    // target is 780 and the left target is -200.
    private fun moveToEdage(time: Long) {
        isShowAll = true
        var targetX = (0 - originX)
        if (isEdgeRight) {
            targetX = parentWidth - width - originX
        }
        TLog.d("suspend_button", "translationx = $targetX,width =$width,isRight=$isEdgeRight")
        TLog.d("suspend_button", "originx =${originX}")
        animate().translationX(targetX).setDuration(time).start()
    }


    // Offset pushes the view past the edge. For example, width 100 at scale 0.6 gives offset 60,
    // so the right target is 1080-100-200+60 = 840 and 60 px lie off screen.
    private fun moveToEdageForHalfInto(offset: Float, time: Long) {
        if (offset == 0f) return
        //平移到隐藏其一半的位置
        isShowAll = false
        var targetX = (0 - originX - offset)
        if (isEdgeRight) {
            targetX = parentWidth - width - originX + offset
        }
        TLog.d("suspend_button", "translationx = $targetX,width =$width,isRight=$isEdgeRight")
        animate().translationX(targetX).setDuration(time).start()
    }

    private fun removeAllMove() {
        cancelRunalbe?.let {
            removeCallbacks(it)
        }
        // clearAnimation stops only legacy View animations, not ViewPropertyAnimator, which is why
        // ACTION_DOWN also calls animate().cancel().
        clearAnimation()
    }

    private fun resetDelayed(time: Long) {
        // Removing the previous runnable first keeps only the newest hide scheduled.
        removeAllMove()
        this.cancelRunalbe = Runnable {
            hinde()
        }
        postDelayed(cancelRunalbe, time)
    }

    private fun showFromeMove() {
        moveToEdage(Duration_Move_Edage)
        resetDelayed(Deplay_Move_After_Hide)
    }


    fun destory() {
        mIsDestory = true
        removeAllMove()
    }

    fun hinde() {
        moveToEdageForHalfInto(width * offestScale, Duration_Hide)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Records the layout position as the base for the translation maths, and reads the
        // parent's size so dragging can be bounded.
        originX = x
        originY = y
        //获取父容器的高宽
        parent?.let {
            val parent = it as ViewGroup
            // Stops the parent from taking over the gesture, so move events reach this view.
            parent.requestDisallowInterceptTouchEvent(true)
            parentHeight = parent.height.toFloat()
            parentWidth = parent.width.toFloat()
        }
        TLog.d("suspend_button", "oldh = $oldh ,newH = $h")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (visibility != View.VISIBLE) return false

        var finalX: Float
        var finalY: Float

        // Raw screen coordinates are used so deltas are not skewed by the view moving under the
        // finger.
        val x = event.rawX
        val y = event.rawY

        if (event.action == MotionEvent.ACTION_DOWN) {
            isPressed = false
            isDrag = true
            lastX = x
            lastY = y
            mInitX = x
            mInitY = y
            // Cancels the pending hide and any running slide so they do not fight the drag.
            removeAllMove()
            animate().cancel()
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            if (isAllowDrag) { // 判断是否允许拖动
                // Parent size stays 0 until onSizeChanged has found a parent, and until then no
                // drag happens.
                if (parentHeight <= 0 || parentWidth <= 0) {
                    isDrag = false
                } else {
                    isDrag = true
                    var dx = x - lastX
                    var dy = y - lastY

                    val dis = sqrt(dx * dx + dy.toDouble() * dy).toFloat()
                    // lastX and lastY are not updated here, so small steps add up until they
                    // exceed 5 px.
                    if (dis <= 5) { //移动的距离小于5像素认为是没有移动
                        isDrag = false
                    } else {
                        // this.x already includes translationX; the result is clamped to
                        // 0..parentWidth-width and 0..parentHeight-height.
                        finalX = this.x + dx
                        finalY = this.y + dy
                        if (finalX < 0) {
                            finalX = 0f
                        } else if (finalX > parentWidth - width) {
                            finalX = parentWidth - width
                        }

                        if (finalY < 0) {
                            finalY = 0f
                        } else if (finalY + height > parentHeight) {
                            finalY = parentHeight - height
                        }

                        this.x = finalX
                        this.y = finalY
                        lastX = x
                        lastY = y
                    }
                }
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            // Tap versus drag is judged on total displacement since DOWN. For example, dx 3 and dy
            // 4 give exactly 5, which is not above 5, so it counts as a tap.
            val dx = x - mInitX
            val dy = (y - mInitY).toDouble()
            var dis = sqrt(dx * dx + dy * dy).toFloat()
            isDrag = dis > 5
            // Compares the view's left with the screen centre minus half its width. For example,
            // with a 1080 px screen and width 100, any x above 490 snaps right.
            isEdgeRight = this.x > DensityUtil.getScreenW(context)/2 -width/2
            if (isDrag) {
                isPressed = false
                TLog.d("suspend_button", "move")
                showFromeMove()
            }
            if(!isDrag){
                if (isShowAll) {//屏幕上展示所有
                    mOnClickListener?.onClick()
                    resetDelayed(Deplay_Show_After_Hide)
                } else {//否则隐藏一半
                    TLog.d("suspend_button", "click")
                    showFromHinde()
                }
            }
        }
        // A drag consumes the event; otherwise the default handling decides.
        return isDrag || super.onTouchEvent(event)
    }

    /**
     * 完全展示
     */
    fun showFromHinde() {
        // Slides back to the edge over 200 ms and re-arms the hide for 5000 ms.
        moveToEdage(Duration_Show)
        resetDelayed(Deplay_Show_After_Hide)
    }

    // Called from onTouchEvent only for a tap while the view is fully shown.
    interface OnClickListener {
        fun onClick()
    }

}
