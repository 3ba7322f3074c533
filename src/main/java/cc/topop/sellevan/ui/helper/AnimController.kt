package cc.topop.sellevan.ui.helper

import android.animation.Animator

/**
 * Keeps the animation AnimUtils started last, so a screen can start it over.
 */
object AnimController {

    internal var running: Animator? = null

    fun current(): Animator? = running

    fun restart(animator: Animator?) {
        animator ?: return
        animator.cancel()
        animator.start()
    }
}
