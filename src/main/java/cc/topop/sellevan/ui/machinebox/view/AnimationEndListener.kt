/*
 * Adapts an optional Kotlin callback to Animation.AnimationListener, running it when an animation
 * ends and ignoring start and repeat events.
 */
package cc.topop.sellevan.ui.machinebox.view

import android.view.animation.Animation

class AnimationEndListener(
    val listener: (() -> Unit)?
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        listener?.let { it() }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
