/*
 * Shows a box image that can shake and can show a product image on top of it. setImageView resets
 * to the plain box. showProductImage shows the product either at once or after a shake, and in
 * both cases it dims the box image to 0.2 alpha. shakeBox plays a sound and rotates iv_content.
 */
package cc.topop.sellevan.ui.machinebox.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.AudioUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import kotlinx.android.synthetic.main.item_box_layout_mystery.view.*

class BoxLayoutView(context: Context,attributeSet: AttributeSet):BaseBoxLayout(context,attributeSet){
    init {
        LayoutInflater.from(context).inflate(R.layout.item_box_layout_mystery,this)
    }

    private fun shakeBox(onEnd: (() -> Unit)?=null) {
        AudioUtils.playAudio(intArrayOf(R.raw.gacha_box_shake))
        // Rotates about the view's centre. CycleInterpolator(1f) runs one sine cycle, so each 200
        // ms pass swings 0 to 20, back through 0 to -20, then returns to 0 degrees.
        val mAnimation =
            RotateAnimation(0.0f, 20.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        mAnimation.interpolator = CycleInterpolator(1f)
        // A repeatCount of 1 plays the pass twice, about 400 ms in all.
        mAnimation.repeatCount = 1
        mAnimation.duration = 200
        // The callback runs only after the last repetition ends; when onEnd is null, nothing runs.
        mAnimation.setAnimationListener(AnimationEndListener(onEnd))
        iv_content.startAnimation(mAnimation)
    }

    fun playShake(){
        shakeBox()
    }

    fun showProductImage(productImage: String, animate: Boolean) {
        if (animate) {
            // Reveal the product only after the shake animation has finished
            shakeBox {
                iv_show_content.visibility = View.VISIBLE
                LoadImageUtils.loadImage(iv_show_content,productImage)
                // Over 300 ms, the product fades in from fully transparent while the box fades
                // down to 0.2 alpha at the same time.
                val fadeInAnimator = ObjectAnimator.ofFloat(iv_show_content, "alpha", 0.0f, 1.0f)
                val fadeOutAnimator = ObjectAnimator.ofFloat(iv_content, "alpha", 1.0f, 0.2f)
                val set = AnimatorSet()
                set.duration = 300
                set.play(fadeInAnimator).with(fadeOutAnimator)
                set.start()
            }
        } else {
            // Sets the same final alphas as the animated path, without any transition.
            iv_show_content.alpha = 1.0f
            iv_content.alpha = 0.2f
            iv_show_content.visibility = View.VISIBLE
            LoadImageUtils.loadImage(iv_show_content,productImage)
        }
    }

    fun setImageView(imageUrl: String) {
        // A previous showProductImage leaves the box dimmed and the product visible, so both are
        // reset before the new image loads.
        iv_content.alpha = 1.0f
        iv_show_content.visibility = View.GONE
        LoadImageUtils.loadImage(iv_content, imageUrl)
    }
}
