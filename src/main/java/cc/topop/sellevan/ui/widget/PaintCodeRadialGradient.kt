/*
 * Caches one RadialGradient and returns the same instance while the gradient and both circles'
 * centres and radii repeat, so a draw loop can call it every frame without allocating.
 */
package cc.topop.sellevan.ui.widget

import android.graphics.RadialGradient

class PaintCodeRadialGradient {
    private var x0 = 0f
    private var y0 = 0f
    private var radius0 = 0f
    private var x1 = 0f
    private var y1 = 0f
    private var radius1 = 0f
    private var paintCodeGradient: PaintCodeGradient? = null
    private var shader: RadialGradient? = null

    operator fun get(
        paintCodeGradient: PaintCodeGradient, x0: Float, y0: Float, radius0: Float, x1: Float,
        y1: Float, radius1: Float
    ): RadialGradient? {
        // It rebuilds on the first call or when any argument differs. Float comparison never
        // matches NaN, so NaN input rebuilds on every call.
        if (shader == null || this.x0 != x0 || this.y0 != y0 || this.radius0 != radius0 || this.x1 != x1 || this.y1 != y1 || this.radius1 != radius1 || this.paintCodeGradient != paintCodeGradient
        ) {
            this.x0 = x0
            this.y0 = y0
            this.radius0 = radius0
            this.x1 = x1
            this.y1 = y1
            this.radius1 = radius1
            this.paintCodeGradient = paintCodeGradient
            shader = paintCodeGradient.radialGradient(x0, y0, radius0, x1, y1, radius1)
        }
        return shader
    }
}
