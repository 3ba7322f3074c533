/*
 * Shows clock_rotate_view and swings it back and forth like a ringing clock. startClockRotateAnim
 * builds two 200 ms linear rotations, one from -5° to +5° and one from +5° to -5°. The end
 * listener of each starts the other, so the swing continues until stopAnim sets mIsStopAnim and
 * clears the running animation. Both rotate around a point at the horizontal centre and 1.3 times
 * the view's height down from its top, which lies below the bottom edge.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

import cc.topop.sellevan.R

class ClockRotateView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0) : FrameLayout(context,attrs,defStyleAttr) {

    // 单次 旋转角度
    private var mRotateAngle = 5f
    // 单次 旋转时长
    private var mDuration = 200L
    // 锚点
    private var mPivoX = 0.5f
    // 是否停止动画
    private var mIsStopAnim = false

    init {
        LayoutInflater.from(context).inflate(R.layout.clock_rotate_view,this,true)
    }

    fun startClockRotateAnim(){

        // Reset first so that a restart after stopAnim lets the listeners chain the two halves
        // again.
        mIsStopAnim = false

        // 顺时针旋转
        val rotatePositiveAnim = RotateAnimation(-mRotateAngle,mRotateAngle,Animation.RELATIVE_TO_SELF,mPivoX,Animation.RELATIVE_TO_SELF,1.3f)
        // fillAfter holds the view at the end angle, so the next half starts where this one
        // stopped. repeatCount 0 runs each half once, and the listeners do the repeating.
        rotatePositiveAnim.fillAfter = true
        rotatePositiveAnim.duration = mDuration
        rotatePositiveAnim.repeatCount = 0
        rotatePositiveAnim.interpolator = LinearInterpolator()

        // 逆时针旋转
        val rotateNativeAnim = RotateAnimation(mRotateAngle,-mRotateAngle,Animation.RELATIVE_TO_SELF,mPivoX,Animation.RELATIVE_TO_SELF,1.3f)
        rotateNativeAnim.fillAfter = true
        rotateNativeAnim.duration = mDuration
        rotateNativeAnim.repeatCount = 0
        rotateNativeAnim.interpolator = LinearInterpolator()

        // The listeners are attached only after both animations exist, because each end handler
        // starts the other animation.
        rotatePositiveAnim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                if (!mIsStopAnim){
                    startAnimation(rotateNativeAnim)
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })

        rotateNativeAnim.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                if (!mIsStopAnim){
                    startAnimation(rotatePositiveAnim)
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        }
        )
        // The first half begins at -5°, so the view jumps from rest to that angle when the swing
        // starts.
        startAnimation(rotatePositiveAnim)
    }

    fun stopAnim(){
        // The flag is set before clearAnimation, so any end callback that arrives afterwards does
        // not start the opposite half.
        mIsStopAnim = true
        clearAnimation()
    }
}
