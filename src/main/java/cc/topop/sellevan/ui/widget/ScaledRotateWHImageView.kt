/*
 * Image view that can enlarge its own layout size by width and height ratios and can spin itself
 * continuously. init reads the ratios and flags from XML. When both ratios differ from 1, it posts
 * a task that gets a size from getBestScaleRatio, writes it into the layout params, requests
 * layout and notifies the listener. If sri_is_start_anim is set, onFinishInflate posts the start
 * of the rotation. The resize casts layoutParams to ConstraintLayout.LayoutParams, so it expects a
 * ConstraintLayout parent.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.SystemBarUtils
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * <b>Description:</b> 不仅可以等比例缩放 又可以原图缩放且旋转 <br>
 */
class ScaledRotateWHImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    //是否按父容器的中心点缩放
    private var mIsScaleParentCenter: Boolean
    /**
     * Read from sri_is_start_anim; only onFinishInflate checks it.
     */
    private var mIsStartAnim: Boolean
    /**
     * getBestScaleRatio raises these in place, so each call keeps growing from where the previous
     * one stopped.
     */
    private var mScaleWRatio: Double = 1.0
    private var mScaleHRatio: Double = 1.0
    private var mOnScaleFinishedListener: OnScaleFinishedListener? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ScaledRotateWHImageView)
        mScaleHRatio = typedArray.getFloat(R.styleable.ScaledRotateWHImageView_sri_scale_h, 1f).toDouble()
        mScaleWRatio = typedArray.getFloat(R.styleable.ScaledRotateWHImageView_sri_scale_w, 1f).toDouble()

        mIsScaleParentCenter =
            typedArray.getBoolean(R.styleable.ScaledRotateWHImageView_sri_scale_parent_center, false)
        mIsStartAnim = typedArray.getBoolean(R.styleable.ScaledRotateWHImageView_sri_is_start_anim, false)
        typedArray.recycle()
        // If only one ratio is set, no resize happens at all.
        if (mScaleWRatio != 1.0 && mScaleHRatio != 1.0) {
            post {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    getBestScaleRatio().also {
                        width = it.first
                        height = it.second
                    }
                    requestLayout()
                    // The listener runs right after requestLayout, before the new layout pass has
                    // happened; a listener set after construction still fires if it is set before
                    // this posted task runs.
                    mOnScaleFinishedListener?.onScaleFinished()
                }
            }
        }
    }

    /**
     * Stops the rotation started by startScaleIvRotateAnim.
     */
    fun clearAnim() {
        this.clearAnimation()
    }

    /**
     * Raises both ratios by 0.1 per step until each scaled side is more than twice faceRate, or
     * until mScaleWRatio passes 5; a view with zero width and height keeps looping to that cap and
     * returns 0 by 0.
     */
    fun getBestScaleRatio(): Pair<Int, Int> {
        // 最合适的缩放比例 X:Y
        val scaleRatio = Pair(0.5, 0.7)
        var scaleWidth =
            (this.width * mScaleWRatio).toInt()
        var scaleHeight =
            (this.height * mScaleHRatio).toInt()
        val screenHeightWithStatusBar =
            DensityUtil.getScreenH(this.context) + SystemBarUtils.getStatusBarHeight(context)
        // Diagonal of a box half the screen width by 0.7 of the screen height including the status
        // bar: 1080 by 2340 gives about 1724.7, so a 1000 by 1000 view starting at 1.5 stops at
        // about 3.5, or 3500 pixels per side.
        val faceRate = sqrt(
            (DensityUtil.getScreenW(this.context) * scaleRatio.first).pow(2.0) +
                    (screenHeightWithStatusBar * scaleRatio.second).pow(2.0)
        )
        while (faceRate >= scaleHeight * 0.5 || faceRate >= scaleWidth * 0.5) {
            mScaleHRatio += 0.1f.toDouble()
            mScaleWRatio += 0.1f.toDouble()
            scaleWidth =
                (this.width * mScaleWRatio).toInt()
            scaleHeight =
                (this.height * mScaleHRatio).toInt()
            if (mScaleWRatio > 5.0) {
                break
            }
        }
        return Pair(scaleWidth, scaleHeight)
    }

    /**
     * Posting delays the rotation until after inflation has finished.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        if (mIsStartAnim) {
            post {
                startScaleIvRotateAnim()
            }
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setOnScaleFinishedListener(onScaleFinishedListener: OnScaleFinishedListener) {
        mOnScaleFinishedListener = onScaleFinishedListener
    }

    /**
     * 开启旋转动画
     */
    fun startScaleIvRotateAnim() {
        // Pivots on the view's centre and turns once every 5000 ms, forever, at constant speed
        // because of the linear interpolator; fillAfter keeps the final transform.
        val rotateAnimation = RotateAnimation(0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f)

        rotateAnimation.run {
            fillAfter = true
            duration = 5000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        this.startAnimation(rotateAnimation)
    }


    public interface OnScaleFinishedListener {
        fun onScaleFinished()
    }

}
