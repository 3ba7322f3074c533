/*
 * Holds a shadow's colour and offsets, which callers read freely, plus a radius whose blur filter
 * is built lazily and reused until the radius changes.
 */
package cc.topop.sellevan.ui.widget

import android.graphics.BlurMaskFilter
import android.graphics.Paint

class PaintCodeShadow {
    var color = 0
    var dx = 0f
    var dy = 0f
    private var radius = 0f
    private var blurMaskFilter: BlurMaskFilter? = null

    constructor() {}
    constructor(color: Int, dx: Float, dy: Float, radius: Float) {
        this.get(color, dx, dy, radius)
    }

    operator fun get(color: Int, dx: Float, dy: Float, radius: Float): PaintCodeShadow {
        this.color = color
        this.dx = dx
        this.dy = dy
        // Only a new radius drops the cached filter; colour and offsets leave it intact.
        if (this.radius != radius) {
            blurMaskFilter = null
            this.radius = radius
        }
        return this
    }

    fun setBlurOfPaint(paint: Paint) {
        // A zero or negative radius leaves the paint's current mask filter untouched.
        if (radius <= 0) return
        if (blurMaskFilter == null) {
            blurMaskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        }
        paint.maskFilter = blurMaskFilter
    }
}
