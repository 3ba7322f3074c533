package cc.topop.sellevan.ui.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Small view animations of the noob gacha machine: a press bounce and a jump by a given distance.
 */
class AnimUtils {

    /** Shrinks the view a little and springs it back, then calls end. */
    fun animateClick(view: View, end: () -> Unit) {
        val set = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.9f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.9f, 1f)
            )
            duration = 200L
        }
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                end()
            }
        })
        set.start()
    }

    /** Moves the view down by distance pixels and back, then calls end. */
    fun jump(view: View, distance: Int, end: () -> Unit) {
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, distance.toFloat(), 0f).apply {
            duration = 600L
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                end()
            }
        })
        AnimController.running = animator
        animator.start()
    }
}
