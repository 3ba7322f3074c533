/*
 * A FrameLayout that stacks a knob image under a RingImageView. startRotateAnim turns the whole
 * view a quarter turn about its centre over 500 ms and then runs the optional callback.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import cc.topop.sellevan.R

/**
 * 转蛋旋钮view
 */
class TwistEggKnobView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0
):FrameLayout(context,attrs,defStyleAttr) {

    init {
        val knobIv = ImageView(context)
        knobIv.setImageResource(R.mipmap.oqs_icon_gacha)
        val ringIv = RingImageView(context)
        addView(knobIv)
        // Added last, so the ring draws above the knob.
        addView(ringIv)
    }

    fun startRotateAnim(onRotateEndListener:(()->Unit)?){
        val rotateAnim = RotateAnimation(
            0f, 90f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // Keeps the view at 90° after the animation; each call starts again from 0, so
            // repeated calls do not add up.
            fillAfter = true
            setAnimationListener(object :Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    // A null callback simply skips notification.
                    onRotateEndListener?.invoke()
                }

                override fun onAnimationStart(animation: Animation) {

                }
            })
            duration = 500
        }
        startAnimation(rotateAnim)
    }


}
