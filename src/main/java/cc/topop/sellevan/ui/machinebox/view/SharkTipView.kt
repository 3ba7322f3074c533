/*
 * Shows a short stack of floating tip labels. Each addTip call puts a styled TextView into the
 * inner container, whose LayoutTransition slides it in from the right edge of the screen. Once the
 * slide ends, the tip fades out while drifting upward and is then removed. The container keeps at
 * most three tips, and when another arrives the oldest is dropped and slides out to the left. The
 * constructor inflates the layout, creates the transition and then configures its animators in
 * that order, so the transition is in place before any tip can be added.
 */
package cc.topop.sellevan.ui.machinebox.view

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil

import kotlinx.android.synthetic.main.item_shark_tip_view.view.*

class SharkTipView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    // Created in initTransition and then configured in startEntryAnimation; being lateinit,
    // reading it before initTransition runs throws.
    lateinit var mTransitioner: LayoutTransition

    init {
        // Inflating first is required, because the container reached through ll_layout_container
        // only exists after this call.
        LayoutInflater.from(context).inflate(R.layout.item_shark_tip_view, this)
        initTransition()
        startEntryAnimation()
    }

    // Stops any running animation on every tip before removing all of them at once. Any exception
    // from the container is caught and ignored, so a failed clear leaves the tips in place.
    fun clearTips() {
        try {
            val count = ll_layout_container.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    ll_layout_container.getChildAt(i).clearAnimation()
                }
            }
            ll_layout_container?.removeAllViews()
        } catch (e: Throwable) {
        }
    }

    //添加新的弹幕文案
    fun addTip(title: String?) {
        val tipView = createTipView(title)
        try {
            val childCount = ll_layout_container.childCount
            // Caps the stack at three: with 3 tips shown, the oldest at index 0 is removed
            // (playing the disappearing slide), so the count goes 3 → 2 → 3 after the add.
            if (childCount >= 3) {
                ll_layout_container.getChildAt(0).clearAnimation()
                ll_layout_container.removeViewAt(0)
            }
        } catch (e: Throwable) {
        }
        // -2 by -2 is WRAP_CONTENT for both sides, so each tip sizes to its text, inset on left
        // and right by the dp_23 dimension.
        var marginLayoutParams = FrameLayout.LayoutParams(-2, -2)
        marginLayoutParams.leftMargin = this.resources.getDimension(R.dimen.dp_23).toInt()
        marginLayoutParams.rightMargin = this.resources.getDimension(R.dimen.dp_23).toInt()
        // The first tip sits flush at the top, and every later one gets a negative top margin of
        // the dp_12 dimension so it overlaps the tip above it.
        if (ll_layout_container.childCount == 0) {
            marginLayoutParams.topMargin = 0
        } else {
            marginLayoutParams.topMargin = -this.resources.getDimension(R.dimen.dp_12).toInt()
        }
        ll_layout_container.addView(tipView, marginLayoutParams)
    }

    private fun createTipView(title: String?): TextView {
        val tip = TextView(context)
        // The size is given in pixels because getDimension already resolves the resource to
        // pixels; passing it as sp would scale it a second time.
        tip.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            tip.resources.getDimension(R.dimen.textsize_14sp)
        )
        tip.setTextColor(tip.resources.getColor(R.color.gacha_color_font_dark))
        tip.gravity = Gravity.CENTER
        // A null title falls back to a fixed default message.
        tip.text = title ?: "再摇玩具就损坏咯～"
        tip.isSingleLine = true
        tip.ellipsize = TextUtils.TruncateAt.END
        tip.background = tip.resources.getDrawable(R.drawable.gacha_icon_box_shark_tip_bg)
        return tip
    }

    private fun initTransition() {
        mTransitioner = LayoutTransition()
        val transitioner = mTransitioner
        ll_layout_container.setLayoutTransition(transitioner)
    }

    private fun startEntryAnimation() {
        // Appearing animator: moves a new tip from one screen width to the right back to its place
        // at 0. LayoutTransition runs it with the added child as its target.
        val anim =
            ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat(
                    "translationX",
                    DensityUtil.getScreenW(context).toFloat(),
                    0f
                )
            )
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // When a tip finishes sliding in, this starts the fade that later removes it, so each
            // tip leaves by itself with no further calls.
            override fun onAnimationEnd(animation: Animator) {
                fadeOutAndRemove(animation)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

        mTransitioner.setAnimator(LayoutTransition.APPEARING, anim)
        // Disappearing animator: slides a removed tip one screen width to the left. The transition
        // supplies the target, so none is given here.
        val anim1 = ObjectAnimator.ofFloat(
            null,
            "translationX",
            0f,
            -DensityUtil.getScreenW(context).toFloat()
        ).setDuration(mTransitioner.getDuration(LayoutTransition.DISAPPEARING))
        mTransitioner.setAnimator(LayoutTransition.DISAPPEARING, anim1)
        mTransitioner.setDuration(LayoutTransition.APPEARING, 400L)
        mTransitioner.setDuration(LayoutTransition.DISAPPEARING, 400L)
    }

    private fun fadeOutAndRemove(animator: Animator) {
        // Recovers the tip view from the finished animator's target; this is null unless the
        // animator is an ObjectAnimator whose target is a View.
        val target = (animator as? ObjectAnimator)?.target as? View
        // Fades from opaque to invisible while moving 100 px upward over 3000 ms, starting 100 ms
        // after the slide-in. A tip therefore stays about 400 + 100 + 3000 = 3500 ms.
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat("alpha", 1f, 0.0f),
            PropertyValuesHolder.ofFloat("translationY", 0f, -100f)
        )
            .setDuration(3000)
        anim.startDelay = 100
        anim.start()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // If addTip already dropped this tip, the view is no longer a child and nothing is
            // removed.
            override fun onAnimationEnd(animation: Animator) {
                val target = (animation as? ObjectAnimator)?.target as? View
                ll_layout_container?.removeView(target)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }
}
