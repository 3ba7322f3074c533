/*
 * Holds gradient colours with their stop positions and builds clamped linear or radial shaders
 * from them. With no positions given, the stops are spread evenly from 0 to 1. The radial builder
 * fits the stops into the ring between two radii, because Android's RadialGradient takes only one
 * centre and one radius.
 */
package cc.topop.sellevan.ui.widget

import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import java.util.Arrays

class PaintCodeGradient(private val colors :IntArray , positions: FloatArray?) {
    private val positions : FloatArray

    init {
        // Even spacing: with 3 colours the positions are 0, 0.5 and 1.
        this.positions = positions ?: FloatArray(colors.size).also {
            for (i in colors.indices){
                it[i] = i.toFloat()/(colors.size-1)
            }
        }
    }

    /**
     * Compares array contents, so two instances built from equal arrays are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PaintCodeGradient) {
            return false
        }
        return Arrays.equals(colors, other.colors)
                && Arrays.equals(positions, other.positions)
    }


    fun linearGradient(x0 : Float, y0: Float, x1 : Float, y1 : Float) : LinearGradient{
        return LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP)
    }

    fun radialGradient(x0 : Float, y0: Float, radius0 : Float, x1 : Float, y1 : Float, radius1 : Float) : RadialGradient{
        var radialGradient : RadialGradient
        val length = colors.size
        val positions : FloatArray = FloatArray(length)

        // The larger circle's centre is used. With radius0 20 and radius1 10 the ratio is 0.5, the
        // colours are reversed, and stops 0 and 1 become 0.5 and 1.0. The last colour then sits at
        // the inner radius and the first colour at the outer one.
        if (radius0 > radius1){
            val positionRatio = radius1 / radius0
            val reverseColors = IntArray(length)
            for (i in 0 until length ){
                val reversedIndex = length - i - 1
                reverseColors[i] = colors[reversedIndex]
                positions[i] = positionRatio + (1f - positionRatio) * (1f - this.positions[reversedIndex])
            }
            radialGradient = RadialGradient(x1, y1, radius0,
                reverseColors,
                positions,
                Shader.TileMode.CLAMP)
        }else{
            // Example: with radius0 10 and radius1 40 the ratio is 0.25, so stops 0, 0.5 and 1
            // become 0.25, 0.625 and 1.0. Inside radius 10 the clamp fills with the first colour.
            val positionRatio = radius0 / radius1
            for (i in 0 until length ) {
                positions[i] = positionRatio + (1 - positionRatio) * this.positions[i]
            }
            radialGradient = RadialGradient(x0, y0, radius1,
            this.colors,
            positions,
            Shader.TileMode.CLAMP)
        }
        return radialGradient
    }
}
