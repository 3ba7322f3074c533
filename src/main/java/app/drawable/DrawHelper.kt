package app.drawable

import android.graphics.Rect
import android.view.Gravity

/**
 * Places a box of a given size inside bounds by gravity, kept insetX / insetY away from the edges it
 * leans to. After drawWith: left / top are the box's corner, and offsetX / offsetY the shift that keeps
 * a shape twice the box's size (a dot of radius = box size) inside the bounds on that side; both are 0
 * on a centred axis.
 */
class DrawHelper {
    var gravity: Int = Gravity.CENTER
    var bounds: Rect = Rect()
    var insetX: Int = 0
    var insetY: Int = 0

    var left: Int = 0
        private set
    var top: Int = 0
        private set
    var offsetX: Float = 0f
        private set
    var offsetY: Float = 0f
        private set

    /** Lays the box out and calls action with its centre point. */
    fun drawWith(width: Float, height: Float, action: (centerX: Int, centerY: Int) -> Unit) {
        val w = width.toInt()
        val h = height.toInt()
        when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT, Gravity.START -> {
                left = bounds.left + insetX
                offsetX = w / 2f
            }
            Gravity.RIGHT, Gravity.END -> {
                left = bounds.right - insetX - w
                offsetX = -w / 2f
            }
            else -> {
                left = bounds.centerX() - w / 2
                offsetX = 0f
            }
        }
        when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> {
                top = bounds.top + insetY
                offsetY = h / 2f
            }
            Gravity.BOTTOM -> {
                top = bounds.bottom - insetY - h
                offsetY = -h / 2f
            }
            else -> {
                top = bounds.centerY() - h / 2
                offsetY = 0f
            }
        }
        action(left + w / 2, top + h / 2)
    }
}
