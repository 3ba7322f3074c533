/*
 * A floating image view that sits on one edge of its parent, can be dragged inside it, slides back
 * to that edge and, after a delay, tucks part of itself past the edge. setData and initData read
 * the icon's fold, drag flag, image, size and position. onSizeChanged records the parent's size
 * and the view's starting position before laying it out again. Touch handling uses a 5-pixel
 * threshold to tell a drag from a tap. Showing and hiding use property animations plus one delayed
 * hide Runnable, and each new touch or schedule cancels the old Runnable first.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cc.topop.sellevan.bean.local.enumtype.EdgeType
import cc.topop.sellevan.bean.responsebean.FloatIcon
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.account.UserSession
import io.reactivex.disposables.Disposable

open class SuspendButton : AppCompatImageView {
    private var TAG: String = SuspendButton.javaClass.name
    /**
     * Holds the screen width until onSizeChanged replaces it with the real parent width.
     * parentHeight stays 0 until then.
     */
    private var parentWidth = 0f// 父布局的宽度
    private var parentHeight = 0f// 父布局的高度
    /**
     * Decides what a tap does: when true the click listener runs, when false the icon first slides
     * fully out.
     */
    private var isShowAll = false//图片是否完全展示,图片没有折叠
    private var isDrag = false//是否是拖动的标记
    /**
     * Raw screen coordinates of the last move that was applied, so each ACTION_MOVE adds only the
     * change since then.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Raw coordinates at ACTION_DOWN, used on ACTION_UP to measure how far the whole gesture
     * travelled.
     */
    private var mInitX = 0f
    private var mInitY = 0f
    var floatIcon: FloatIcon? = null
    /**
     * View position captured at each size change. The edge animations set translation relative to
     * these so the view lands exactly on the parent edge.
     */
    private var originX = 0f
    private var originY = 0f
    /**
     * Fraction of the width pushed past the edge when hidden. For example, width 120 px and 0.5
     * give a 60 px offset. At 0 the icon never tucks away.
     */
    var offestScale = 0.0f//半遮半掩移动距离比例

    /**
     * Default action: a logged-out user is sent to the login guide and nothing else happens;
     * otherwise the icon's uri is opened when present.
     */
    var mOnClickListener: SuspendButton.OnClickListener =object: OnClickListener{
        override fun onClick(floatIcon: FloatIcon?) {
            if (!UserSession.instance.isLogin()){
                DIntent.showGuideLoginActivity(context)
                return
            }
            if (floatIcon!=null&&floatIcon.uri != null) {
                RouterUtils.startActivity(context, floatIcon.uri!!)
            }
        }
    }

    /**
     * Copied from the icon's drag flag. When false, ACTION_MOVE does nothing, but a finger that
     * travels more than 5 px still counts as a drag on ACTION_UP and snaps the icon to its edge
     * instead of clicking.
     */
    var isAllowDrag=true
    /**
     * The only pending hide job. resetDelayed replaces it and removeAllMove cancels it.
     */
    var cancelRunalbe: Runnable? = null
    var mDisposable: Disposable? = null

    /**
     * loadImg checks for false, so both true and null block image loading.
     */
    var mIsDestory: Boolean? = false

    /**
     * Marks the view destroyed so later image loads are skipped, cancels the pending hide and the
     * view animation, and disposes the subscription.
     */
    fun destory() {
        mIsDestory = true
        removeAllMove()
        mDisposable?.dispose()
    }

    var isNoob = false

    interface OnClickListener {
        fun onClick(floatIcon: FloatIcon?)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, desTyle: Int) : super(
        context, attributeSet, desTyle
    ) {
        init()
    }

    /**
     * Runs from every constructor. Because parentHeight is still 0 here, drags are refused until
     * the first size change.
     */
    open fun init() {
        mIsDestory = false
        TLog.d("suspend_button", "init=$isShowAll")
        parentWidth = DensityUtil.getScreenW(context).toFloat()
    }


    /**
     * A non-empty url shows the view and loads the image. An empty or null url makes it invisible,
     * and an invisible view ignores touches.
     */
    private fun loadImg(url: String?) {
        if (mIsDestory == false) {
            if (!TextUtils.isEmpty(url)) {
                visibility = VISIBLE
                LoadImageUtils.loadImageNormal(this, url)
            } else {
                visibility = INVISIBLE
            }
        }
    }

    /**
     * A fold of 0 means the icon starts fully shown. A null icon hides the view with GONE.
     */
    fun initData() {
        if (floatIcon != null) {
            visibility = VISIBLE
            offestScale = floatIcon!!.fold
            isShowAll = floatIcon!!.fold == 0f
            loadImg(floatIcon!!.image)
            isAllowDrag = floatIcon!!.drag
            setPositionAndSize()
        } else {
            visibility = GONE
        }
    }

    /**
     * Stops the parent from intercepting touches, takes its measured size, then places the view
     * again with the new parent size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        originX = x
        originY = y
        val parent = parent
        if (parent != null) {
            val parentGroup = parent as ViewGroup
            parentGroup.requestDisallowInterceptTouchEvent(true)
            parentHeight = parentGroup.height.toFloat()
            parentWidth = parentGroup.width.toFloat()
        }
        TLog.d("suspend_button", "oldh = $oldh ,newH = $h")
        setPositionAndSize()
    }

    /**
     * Needs a size list with at least two dp values, otherwise nothing changes. Left and Right
     * edges use position as a fraction of parent height for y. Other edges centre the icon on a
     * fraction of parent width: width 1080, position 0.5 and icon width 150 give x = 540 - 75 =
     * 465.
     */
    private fun setPositionAndSize() {
        if (floatIcon?.size == null || floatIcon?.size!!.size < 2) {
            return
        }
        val mWidth = DensityUtil.dip2px(context, floatIcon?.size!![0])
        val mHeight = DensityUtil.dip2px(context, floatIcon?.size!![1])
        if (floatIcon != null) {
            TLog.d("suspend_button", "u = ${parentHeight * floatIcon!!.position}")
            if (floatIcon?.edge == EdgeType.Right) {
                y = parentHeight * floatIcon!!.position
            } else if (floatIcon?.edge == EdgeType.Left) {
                y = parentHeight * floatIcon!!.position
            } else {
                x = parentWidth * floatIcon!!.position - mWidth / 2f
            }
        }
        // The view must already have layout params, meaning it has been added to a parent.
        val layoutParams = layoutParams
        layoutParams.width = mWidth
        layoutParams.height = mHeight
        TLog.d("suspend_button", "mWidth = $mWidth , mHeight = $mHeight")
        TLog.d("suspend_button", " floatIcon?.position?.toInt()=" + floatIcon?.position)
        // Under ConstraintLayout only the left anchor is set, and placement comes from x and y.
        // Under RelativeLayout a rule for the chosen edge is added.
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.leftToLeft = ConstraintSet.PARENT_ID
            TLog.d("suspend_button", "ConstraintLayout.LayoutParams ")
        } else if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.alignWithParent = true
            when (floatIcon?.edge) {
                EdgeType.Top -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
                EdgeType.Bottom -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                EdgeType.Right -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
                EdgeType.Left -> {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
                else -> {
                }
            }
            TLog.d("suspend_button", " RelativeLayout.LayoutParams ")
        }
        setLayoutParams(layoutParams)
        TLog.d(
            "suspend_button",
            "parentWidth =" + parentWidth + ",floatIcon?.size!![0] =" + floatIcon?.size?.get(0) + ",x = " + x + ",y=" + y
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (visibility == VISIBLE) {
            if (drawable == null) {
                return false
            }
            // Called on every event so scrolling parents cannot take over the gesture partway
            // through.
            parent.requestDisallowInterceptTouchEvent(true)
            val x = event!!.rawX
            val y = event.rawY
            when (event.action) {
                // Cancels the pending hide and any running slide so the drag starts from where the
                // icon is now.
                MotionEvent.ACTION_DOWN -> {
                    isPressed = false
                    isDrag = true
                    lastX = x
                    lastY = y
                    mInitX = x
                    mInitY = y
                    removeAllMove()
                    animate().cancel()
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isAllowDrag) {
                        // The parent size is not known yet, so the move cannot be clamped and is
                        // ignored.
                        if (parentHeight <= 0 || parentWidth <= 0) {
                            isDrag = false
                        } else {
                            isDrag = true
                            val moveX = x - lastX
                            val moveY = y - lastY

                            // 移动距离不超过5像素时不算拖动
                            if (Math.sqrt(
                                    moveX * moveX + moveY.toDouble() * moveY
                                ).toFloat() <= 5f
                            ) {
                                isDrag = false
                            } else {
                                // 限制图标在父布局范围内
                                var dX = this.x + moveX
                                var dY = this.y + moveY
                                if (dX < 0) {
                                    dX = 0f
                                } else if (dX > parentWidth - width) {
                                    dX = parentWidth - width
                                }
                                if (dY < 0) {
                                    dY = 0f
                                } else if (dY + height > parentHeight) {
                                    dY = parentHeight - height
                                }
                                this.x = dX
                                this.y = dY
                                lastX = x
                                lastY = y
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Judged on total travel since ACTION_DOWN, not on the last step.
                    isDrag = Math.sqrt(
                        (x - mInitX) * (x - mInitX) + (y - mInitY).toDouble() * (y - mInitY)
                    ).toFloat() > 5f
                    if (isDrag) {
                        isPressed = false
                        TLog.d("suspend_button", "move")
                        showFromeMove()
                    }
                    if (!isDrag) {
                        // Tapping a fully shown icon fires the listener, then schedules a hide in
                        // 5 s.
                        if (isShowAll) {
                            mOnClickListener.onClick(floatIcon)
                            resetDelayed(
                                SuspendButton.Deplay_Show_After_Hide
                            )
                        } else {
                            TLog.d("suspend_button", "click")
                            showFromHinde()
                        }
                    }
                }
            }
            // While dragging the gesture is consumed; otherwise the normal ImageView handling
            // decides.
            return isDrag || super.onTouchEvent(event)
        }
        return false
    }

    /**
     * Marks the icon as shown as soon as the slide starts. Any edge other than Top, Bottom or
     * Left, including null, is treated as Right: with width 1080, icon width 150 and originX 900,
     * translationX is 30, so the view ends at 930.
     */
    private fun moveToEdage(time: Long) {
        isShowAll = true
        if (floatIcon?.edge == EdgeType.Top) {
            animate().translationY(0 - originY).setDuration(time).start()
        } else if (floatIcon?.edge == EdgeType.Bottom) {
            animate().translationY(parentHeight - height - originY).setDuration(time)
                .start()
        } else if (floatIcon?.edge == EdgeType.Left) {
            animate().translationX(0 - originX).setDuration(time).start()
        } else {
            animate().translationX(parentWidth - width - originX).setDuration(time).start()
        }
    }

    /**
     * Uses the same targets as moveToEdage, pushed past the edge by offset. A zero offset returns
     * early and leaves isShowAll unchanged.
     */
    private fun moveToEdageForHalfInto(offset: Float, time: Long) {
        if (offset == 0f) {
            return
        }
        isShowAll = false
        if (floatIcon?.edge == EdgeType.Top) {
            animate().translationY(0 - originY - offset).setDuration(time).start()
        } else if (floatIcon?.edge == EdgeType.Bottom) {
            animate().translationY(parentHeight - height - originY + offset).setDuration(time)
                .start()
        } else if (floatIcon?.edge == EdgeType.Left) {
            animate().translationX(0 - originX - offset).setDuration(time).start()
        } else {
            animate().translationX(parentWidth - width - originX + offset).setDuration(time)
                .start()
        }
    }

    /**
     * clearAnimation stops view Animations only. The animator from animate() is cancelled
     * separately in ACTION_DOWN.
     */
    private fun removeAllMove() {
        if (this.cancelRunalbe != null) {
            removeCallbacks(cancelRunalbe)
        }
        clearAnimation()
    }

    /**
     * Removes any earlier job first, so only one hide is pending at a time.
     */
    private fun resetDelayed(time: Long) {
        removeAllMove()
        cancelRunalbe = Runnable {hinde()}
        postDelayed(cancelRunalbe, time)
    }

    /**
     * Slides out over 200 ms and hides again after 5 s without interaction.
     */
    fun showFromHinde() {
        moveToEdage(
            SuspendButton.Duration_Show
        )
        resetDelayed(
            SuspendButton.Deplay_Show_After_Hide
        )
    }

    /**
     * After a drag, snaps to the edge over 500 ms and hides after 1 s.
     */
    private fun showFromeMove() {
        moveToEdage(
            SuspendButton.Duration_Move_Edage
        )
        resetDelayed(
            SuspendButton.Deplay_Move_After_Hide
        )
    }

    /**
     * The offset uses the width at the moment the hide runs.
     */
    fun hinde() {
        moveToEdageForHalfInto(
            width * offestScale,
            SuspendButton.Duration_Hide
        )
    }

    /**
     * Starts the 5 s hide countdown without moving the icon.
     */
    fun resetStart() {
        resetDelayed(
            SuspendButton.Deplay_Show_After_Hide
        )
    }

    fun setData(floatIcon: FloatIcon?) {
        this.floatIcon = floatIcon
        initData()
    }

    /**
     * All values are milliseconds, as used by setDuration and postDelayed.
     */
    companion object {
        val Duration_Show: Long = 200//显示的 动画 的时长
        val Duration_Hide = 200L//显示隐藏的时长
        val Duration_Move_Edage: Long =
            500//改变位置时“贴边”的动画时长
        val Deplay_Move_After_Hide: Long = 1000//改变位置时“贴边”后隐藏的延时
        val Deplay_Show_After_Hide =
            5000L//贴边之后，在没有用户交互的情况下的自动隐藏时间
    }

    /**
     * Swaps only the icon and its image. Fold, drag flag, position and size stay as they are until
     * setData or initData runs again.
     */
    fun updateData(floatIcon: FloatIcon?) {
        this.floatIcon = floatIcon
        loadImg(floatIcon?.image)
    }

}
