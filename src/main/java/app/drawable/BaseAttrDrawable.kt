package app.drawable

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

/**
 * Base of the app's self-drawn drawables: one shared paint, a fill (background) colour, a stroke, an
 * optional icon drawn under the content, and the attribute hook subclasses read their settings in.
 */
abstract class BaseAttrDrawable : Drawable() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var icon: Drawable? = null
    var backgroundColor: Int = Color.TRANSPARENT
    var strokeColor: Int = Color.TRANSPARENT
    var strokeWidth: Int = 0

    val isRtl: Boolean
        get() = layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** True when the gravity centres on both axes. */
    fun isCenterGravity(gravity: Int): Boolean =
        (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL &&
            (gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL

    /** Subclasses read their attributes here; the base declares none. */
    open fun initAttrs(context: Context, attrs: AttributeSet?) {
    }

    /** Resets the shared paint to an anti-aliased fill. */
    fun setupPaint() {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
