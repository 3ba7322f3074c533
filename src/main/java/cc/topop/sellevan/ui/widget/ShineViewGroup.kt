/*
 * Frame layout that paints a round glow behind its children. onDraw fits a 70 by 70 design frame
 * into the view bounds with AspectFit and scales the canvas to it. It adds an oval inset 5 units
 * into a path and draws only that path's shadow pass. Children are drawn after onDraw, so they
 * appear over it.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class ShineViewGroup(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private val trackRect = RectF()
    private val shadow = PaintCodeShadow()
    private val resizedFrame = RectF()
    private val trackPath = Path()

    //// Frames
    private val originalFrame = RectF(0f, 0f, 70f, 70f)

    init {
        // A view group skips onDraw unless told otherwise; the glow is drawn there.
        setWillNotDraw(false)
    }

    /**
     * Same fitting rules as in ShineView: an equal or null target returns originalFrame, Stretch
     * returns the target, and the other modes scale about the target's center.
     */
    private fun resizingBehaviorApply(
            behavior: ResizingBehavior, originalFrame: RectF, targetFrame: RectF?, result: RectF) {
        if (originalFrame == targetFrame || targetFrame == null) {
            result.set(originalFrame)
            return
        }

        if (behavior == ResizingBehavior.Stretch) {
            result.set(targetFrame)
            return
        }

        val xRatio = Math.abs(targetFrame.width() / originalFrame.width())
        val yRatio = Math.abs(targetFrame.height() / originalFrame.height())
        var ratio = 0f

        when (behavior) {
            ResizingBehavior.AspectFit -> ratio = Math.min(xRatio, yRatio)
            ResizingBehavior.AspectFill -> ratio = Math.max(xRatio, yRatio)
            ResizingBehavior.Center -> ratio = 1f
            ResizingBehavior.Stretch -> {
            }
        }

        val newWidth = Math.abs(originalFrame.width() * ratio)
        val newHeight = Math.abs(originalFrame.height() * ratio)

        result.set(
                targetFrame.centerX() - newWidth / 2, targetFrame.centerY() - newHeight / 2
                , targetFrame.centerX() + newWidth / 2, targetFrame.centerY() + newHeight / 2
        )
    }

    override fun onDraw(canvas: Canvas) {
        //// Color Declarations
        val color = Color.argb(255, 255, 241, 64)

        val shadow = this.shadow.get(color, 0f, 0f, 5f)

        // Resize to Target Frame
        canvas.save()
        // A 140 by 70 view gives ratios 2 and 1, and AspectFit takes 1, so the frame becomes
        // 35,0,105,70: a translate by 35 and scale 1. A new target RectF is made on each draw.
        resizedFrame.apply {
            resizingBehaviorApply(
                    ResizingBehavior.AspectFit,
                    originalFrame,
                    RectF(0f, 0f, width.toFloat(), height.toFloat()),
                    this
            )
            canvas.translate(left, top)
            canvas.scale(width() / 70f, height() / 70f)
        }

        //// Rectangle Drawing
        trackRect.set(5f, 5f, 65f, 65f)
        val trackPath = trackPath
        trackPath.reset()
        run {
            trackPath.addOval(trackRect, Path.Direction.CW)
        }

        // Nothing is drawn with this paint; it only supplies the settings copied into shadowPaint,
        // and both are new on every draw.
        Paint().run {
            reset()
            flags = Paint.ANTI_ALIAS_FLAG
            canvas.saveLayerAlpha(null, 255, 31)
            canvas.translate(shadow.dx, shadow.dy)
            val shadowPaint = Paint()
            shadowPaint.set(this)
            shadow.setBlurOfPaint(shadowPaint)
            canvas.drawPath(trackPath, shadowPaint)
            shadowPaint.xfermode = GlobalCache.blendModeSourceIn
            canvas.saveLayer(null, shadowPaint, 31)
            canvas.drawColor(shadow.color)
            canvas.restore()
            canvas.restore()
        }
        // Matches the save before the resize, undoing its translate and scale before the
        // children's pass.
        canvas.restore()
        super.onDraw(canvas)
    }


}
