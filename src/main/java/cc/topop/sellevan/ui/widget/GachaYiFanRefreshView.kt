package cc.topop.sellevan.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import cc.topop.sellevan.R

/**
 * The floating refresh button of the yifan lists. A click turns it once round while the screen's
 * own click listener reloads the list.
 */
class GachaYiFanRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var clickListener: OnClickListener? = null

    init {
        addView(ImageView(context).apply { setImageResource(R.drawable.placeholder_refresh) })
        super.setOnClickListener {
            ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
                duration = 600
                interpolator = LinearInterpolator()
                start()
            }
            clickListener?.onClick(it)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    private var spinAnimator: ObjectAnimator? = null

    /** Keeps the button turning while a reload runs, until clearAnimator is called. */
    fun startAnimator() {
        spinAnimator?.cancel()
        spinAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            duration = 600
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    fun clearAnimator() {
        spinAnimator?.cancel()
        spinAnimator = null
        rotation = 0f
    }
}
