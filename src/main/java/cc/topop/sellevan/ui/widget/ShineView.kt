/*
 * Paints a white rounded rectangle and an outline, each with a shadow pass in shadowColor. onDraw
 * passes the view size minus 20 px to drawRoundBorder. That method fits a 100 by 100 design frame
 * into the target with resizingBehaviorApply and scales the canvas to match. It then builds a
 * rounded-rect path and draws shadow and fill, followed by shadow and stroke. The paints, rects
 * and path are fields that are reset and reused on every draw.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import cc.topop.sellevan.R

// svg 描边
class ShineView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint: Paint = Paint()
    private val shadowPaint = Paint()
    private val shadow = PaintCodeShadow()


    private val originalFrame = RectF(0f, 0f, 100f, 100f)
    private val resizedFrame = RectF()
    private val layerRect = RectF()
    private val layerPath = Path()


    @Suppress("HardCodeColor")
    fun drawRoundBorder(canvas: Canvas, size: PointF) {
        // The target equals the design frame, so resizingBehaviorApply copies it unchanged. The
        // canvas then gets no translate and a scale of 1, so size is in pixels.
        drawRoundBorder(
                canvas,
                RectF(0f, 0f, 100f, 100f),
                ResizingBehavior.AspectFit,
                size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The rect starts at 10,10, so subtracting 20 leaves a 10 px margin on every side; a 200
        // by 120 view gives 10,10 to 190,110.
        drawRoundBorder(canvas, PointF(this.width - 20f, height - 20f))
    }


    fun resizingBehaviorApply(
            behavior: ResizingBehavior, rect: RectF, targetFrame: RectF?, result: RectF) {
        // RectF compares by coordinates, so an equal or null target returns rect unchanged.
        if (rect == targetFrame || targetFrame == null) {
            result.set(rect)
            return
        }

        if (behavior == ResizingBehavior.Stretch) {
            result.set(targetFrame)
            return
        }

        // Fitting 100 by 100 into 0,0,200,100 gives ratios 2 and 1. AspectFit takes 1, giving
        // 50,0,150,100; AspectFill takes 2, giving 0,-50,200,150. A zero-width or zero-height rect
        // makes a ratio infinite or NaN.
        val xRatio = Math.abs(targetFrame.width() / rect.width())
        val yRatio = Math.abs(targetFrame.height() / rect.height())
        var ratio = 0f

        when (behavior) {
            ResizingBehavior.AspectFit -> ratio = Math.min(xRatio, yRatio)
            ResizingBehavior.AspectFill -> ratio = Math.max(xRatio, yRatio)
            ResizingBehavior.Center -> ratio = 1f
            ResizingBehavior.Stretch -> {
            }//pass
        }

        val newWidth = Math.abs(rect.width() * ratio)
        val newHeight = Math.abs(rect.height() * ratio)

        result.set(
                targetFrame.centerX() - newWidth / 2, targetFrame.centerY() - newHeight / 2
                , targetFrame.centerX() + newWidth / 2, targetFrame.centerY() + newHeight / 2
        )
    }

    fun drawRoundBorder(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, size: PointF) {

        //// Color Declarations
        val strokeColor = Color.argb(255, 68, 32, 18)
        val shadowColor = Color.argb(255, 255, 241, 64)


        //// Shadow Declarations
        val shadow = shadow.get(shadowColor, 0f, 0f, 10f)

        val border = paint

        canvas.save()

        // Resize to Target Frame
        resizedFrame.apply {
            resizingBehaviorApply(resizing, originalFrame, targetFrame, this)
            canvas.translate(left, top)
            canvas.scale(width() / 100f, height() / 100f)
        }

        // Init Rect
        layerRect.set(10f, 10f, 10f + size.x, 10f + size.y)


        // Add Round Rect
        val mPath = layerPath
        mPath.reset()
        run {
            mPath.addRoundRect(layerRect, 10f, 10f, Path.Direction.CW)
        }


        // Fill Round Rect
        border.run {
            reset()
            flags = Paint.ANTI_ALIAS_FLAG
            // The path is drawn with a copy of the paint into a layer shifted by the shadow
            // offset. A second layer filled with shadow.color is then composited back through
            // shadowPaint's xfermode from GlobalCache. The two restores pop both layers and the
            // translate.
            canvas.saveLayerAlpha(null, 255, 31)
            canvas.translate(shadow.dx, shadow.dy)
            val shadowPaint = shadowPaint
            shadowPaint.set(this)
            shadow.setBlurOfPaint(shadowPaint)
            canvas.drawPath(mPath, shadowPaint)
            shadowPaint.xfermode = GlobalCache.blendModeSourceIn
            canvas.saveLayer(null, shadowPaint, 31)
            canvas.drawColor(shadow.color)
            canvas.restore()
            canvas.restore()
            // Style and color are set only after the shadow pass, so that pass copied the paint
            // exactly as reset.
            style = Paint.Style.FILL
            color = Color.WHITE
        }
        canvas.drawPath(mPath, border)


        // Stroke Round Rect
        border.run {
            reset()
            flags = Paint.ANTI_ALIAS_FLAG
            // This width is in design units, because the canvas is still scaled by the resize.
            strokeWidth = resources.getDimension(R.dimen.line_border_x)
            strokeMiter = 10f
            // This save is matched by the last restore in this block; the final restore pops the
            // outer save.
            canvas.save()

            // Set before copying into shadowPaint, so this shadow follows the outline rather than
            // the whole shape.
            style = Paint.Style.STROKE
            color = strokeColor
            canvas.saveLayerAlpha(null, 255, 31)
            canvas.translate(shadow.dx, shadow.dy)
            val shadowPaint = shadowPaint
            shadowPaint.set(this)
            shadow.setBlurOfPaint(shadowPaint)
            canvas.drawPath(mPath, shadowPaint)
            shadowPaint.xfermode = GlobalCache.blendModeSourceIn
            canvas.saveLayer(null, shadowPaint, 31)
            canvas.drawColor(shadow.color)
            canvas.restore()
            canvas.restore()
            canvas.restore()
        }

        // Drawn after the fill so the outline sits on top, and after the restores so it carries no
        // shadow offset.
        canvas.drawPath(mPath, border)

        canvas.restore()

    }
}
