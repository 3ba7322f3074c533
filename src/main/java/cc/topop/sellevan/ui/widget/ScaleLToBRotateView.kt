/*
 * Plays a one-shot grow-and-spin on the whole view and reports when it ends. startLBAnim scales X
 * and Y from 0.1 to 1 while rotating 0 to 1440 degrees, all together over mPigRotateDuration
 * milliseconds. It then calls mOnAnimListener.onAnimEnd from the animator's end callback. The
 * listener is read only at that moment, so it can be set any time before the animation finishes.
 */
package cc.topop.sellevan.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.FrameLayout
import cc.topop.sellevan.R

class ScaleLToBRotateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * With the 1440-degree rotation, 1000 ms means four full turns in one second.
     */
    private var mPigRotateDuration: Long = 1000

    init {
        LayoutInflater.from(context).inflate(R.layout.scale_to_lb_rotate_view, this, true)
    }

    fun startLBAnim() {
        val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", 0.1f, 1f)
        val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 0.1f, 1f)
        // 1440 degrees is exactly four turns, so the view ends at its starting angle.
        val rotationAnim = ObjectAnimator.ofFloat(this, "rotation", 0f, 1440f)
        rotationAnim.repeatCount = 0
        val anim = AnimatorSet()
        // The set's duration is applied to all three child animators, overriding their own.
        anim.duration = mPigRotateDuration
        anim.playTogether(scaleXAnim, scaleYAnim, rotationAnim)
        // AnimatorSet only calls the Animator.AnimatorListener methods; the
        // Animation.AnimationListener overrides are never invoked by it.
        anim.addListener(object : Animation.AnimationListener, Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

                // Also reached after a cancel, because Animator calls onAnimationEnd following
                // onAnimationCancel.
                mOnAnimListener?.onAnimEnd()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

        })
        anim.start()
    }

    var mOnAnimListener: OnAnimListener? = null

    interface OnAnimListener{
        fun onAnimEnd()
    }

}
