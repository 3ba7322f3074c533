/*
 * Refresh control made of an icon and a label inflated from item_refresh. startAnimator spins the
 * icon and swaps the label text through the animation's start and end callbacks. clearAnimator
 * stops the spin after a short delay.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

import cc.topop.sellevan.R

import kotlinx.android.synthetic.main.item_refresh.view.*

class RefreshView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.item_refresh, this)
    }

    fun clearAnimator() {
        // The clear runs 300 ms after the call, so the icon keeps turning for up to that long.
        iv_refresh.postDelayed({
            iv_refresh.clearAnimation()
        }, 300)
    }

    fun setRefreshText(text: String){
        tv_refresh?.text = text
    }

    fun startAnimator() {
        // One full turn about the icon's center every 500 ms, restarting forever, so it only ends
        // when cleared.
        val rotateAnimation = RotateAnimation(
                0f,
                360 * 1f,
                Animation.RELATIVE_TO_SELF,
                .5f,
                Animation.RELATIVE_TO_SELF,
                .5f
        )

        rotateAnimation.run {
            duration = 500
            repeatMode = Animation.RESTART
            repeatCount = Animation.INFINITE
        }
        // Removes any running rotation before the new one is attached.
        iv_refresh.clearAnimation()
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                tv_refresh.text = "换一批"
            }

            override fun onAnimationStart(animation: Animation?) {
                tv_refresh.text = "正在加载"
            }

        })
        iv_refresh.startAnimation(rotateAnimation)
    }
}
