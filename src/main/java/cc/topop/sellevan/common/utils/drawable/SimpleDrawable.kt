package cc.topop.sellevan.common.utils.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Builds a GradientDrawable in one chain: fill colour or gradient colours, corners, stroke,
 * shape; build() hands it out.
 */
class SimpleDrawable {

    private val drawable = GradientDrawable()

    fun setSolid(color: Int): SimpleDrawable = apply { drawable.setColor(color) }

    fun setColors(colors: IntArray): SimpleDrawable = apply { drawable.colors = colors }

    fun setOrientation(orientation: GradientDrawable.Orientation): SimpleDrawable =
        apply { drawable.orientation = orientation }

    fun setCornerRadius(radius: Number): SimpleDrawable = apply { drawable.cornerRadius = radius.toFloat() }

    /** Corners top-left, top-right, bottom-right, bottom-left. */
    fun setCornerRadius(topLeft: Number, topRight: Number, bottomRight: Number, bottomLeft: Number): SimpleDrawable =
        setCornerRadii(
            topLeft.toFloat(), topLeft.toFloat(), topRight.toFloat(), topRight.toFloat(),
            bottomRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat(), bottomLeft.toFloat()
        )

    /** Eight values: x/y radius of top-left, top-right, bottom-right, bottom-left. */
    fun setCornerRadii(vararg radii: Float): SimpleDrawable = apply { drawable.cornerRadii = radii }

    fun setStroke(width: Int, color: Int): SimpleDrawable = apply { drawable.setStroke(width, color) }

    fun setShap(shape: Int): SimpleDrawable = apply { drawable.shape = shape }

    fun build(): Drawable = drawable
}
