/*
 * Image view that tilts itself once by 55 degrees over 500 ms, pivoting on its bottom-left corner,
 * and stays at the end angle. An optional callback runs when the tilt finishes.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import kotlin.jvm.JvmOverloads

class EggRockerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context!!, attrs, defStyleAttr) {




    fun startRotateAnim(onRotateEndListener: (() -> Unit)?) {
        val rotateAnimation =
            RotateAnimation(0f, 55f, RotateAnimation.RELATIVE_TO_SELF, 0f, RotateAnimation.RELATIVE_TO_SELF, 1f)
        // Keeps the 55-degree transform after the animation ends; without it the image would snap
        // back to upright.
        rotateAnimation.fillAfter = true
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                onRotateEndListener?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        rotateAnimation.duration = 500
        startAnimation(rotateAnimation)

    }
}
