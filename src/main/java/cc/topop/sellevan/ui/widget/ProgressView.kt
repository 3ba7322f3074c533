/*
 * Draws a circular collection gauge. It lays out a 70 x 70 design space, scales it into the view,
 * and on it paints a dark disc with a blurred glow, a gradient pie wedge for the collected
 * fraction, an inner radial-gradient circle with an outline, and centred bold two-line text
 * showing count and maxCount. setData stores the counts and invalidates the view. onDraw turns the
 * counts into a negative sweep angle and passes it to drawDrawProgress. Both gradients are built
 * on the first draw and kept. Rects, paths and helper objects live in fields that are reset and
 * reused on each draw.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class ProgressView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private val mPaint = Paint()
    private val shadowPaint = Paint()
    private val shadow = PaintCodeShadow()

    private var gradient2: PaintCodeGradient? = null
    private var gradient: PaintCodeGradient? = null

    /**
     * Assigning these directly does not redraw the view. setData stores them and invalidates.
     */
    var count = 0
    var maxCount = 0

    /**
     * The design space: every coordinate in drawDrawProgress refers to this 70 x 70 frame.
     */
    private val originalFrame = RectF(0f, 0f, 70f, 70f)

    /**
     * Fits source into target. For a 70 x 70 source and a 200 x 100 target, AspectFit scales by
     * min(2.86, 1.43) = 1.43, giving (50, 0, 150, 100). AspectFill scales by 2.86, giving (0, -50,
     * 200, 150). Center keeps scale 1, and Stretch returns the target itself.
     */
    private fun resizingBehaviorApply(behavior: ResizingBehavior, source: RectF, target: RectF?, result: RectF) {
        if (source == target || target == null) {
            result.set(source)
            return
        }

        if (behavior == ResizingBehavior.Stretch) {
            result.set(target)
            return
        }

        val xRatio = Math.abs(target.width() / source.width())
        val yRatio = Math.abs(target.height() / source.height())
        var scale = 0f

        when (behavior) {
            ResizingBehavior.AspectFit -> scale = min(xRatio, yRatio)
            ResizingBehavior.AspectFill -> scale = max(xRatio, yRatio)
            ResizingBehavior.Center -> scale = 1f
            else -> {
                // do nothing
            }
        }

        val scaledSourceWidth = Math.abs(scale * source.width())
        val scaledSourceHeight = Math.abs(scale * source.height())

        result.set(
                target.centerX() - scaledSourceWidth / 2,
                target.centerY() - scaledSourceHeight / 2,
                target.centerX() + scaledSourceWidth / 2,
                target.centerY() + scaledSourceHeight / 2)
    }

    private val resizedFrame = RectF()
    /**
     * Draws into the view's full bounds and keeps the 70 x 70 design square with AspectFit.
     */
    fun drawDrawProgress(canvas: Canvas, context: Context, progress: Float, startAngle: Float, text: String) {
        drawDrawProgress(canvas, context, RectF(0f, 0f, width.toFloat(), height.toFloat()), ResizingBehavior.AspectFit, progress, startAngle, text)
    }

    private fun drawDrawProgress(canvas: Canvas, context: Context, frame: RectF, resizing: ResizingBehavior, progress: Float, startAngle: Float, text: String) {
        val paintcodeColor = Color.argb(255, 255, 186, 72)
        val paintcodeColor2 = Color.argb(255, 66, 147, 33)
        val paintcodeColor3 = Color.argb(255, 68, 32, 18)
        val paintcodeColor4 = Color.argb(255, 255, 250, 186)

        val paintcodeColor5 = Color.argb(255, 180, 236, 81)
        val paintcodeColor6 = Color.argb(255, 255, 241, 64)

        // The gradients are built once and cached in fields. The local copies below give stable,
        // non-null-checked snapshots for this draw.
        if (gradient2 == null) {
            gradient2 = PaintCodeGradient(intArrayOf(paintcodeColor4, paintcodeColor), floatArrayOf(0f, 1f))
        }
        val gradient2 = this.gradient2
        if (this.gradient == null) {
            this.gradient = PaintCodeGradient(intArrayOf(paintcodeColor2, paintcodeColor5), floatArrayOf(0f, 1f))
        }
        val gradient = this.gradient

        val paintcodeShadow = shadow.get(paintcodeColor6, 0f, 0f, 5f)
        canvas.save()

        //// Resize to Target Frame

        resizingBehaviorApply(resizing, originalFrame, frame, resizedFrame)
        // This maps design units to pixels. In a 200 x 100 view the frame becomes (50, 0, 150,
        // 100), so the canvas is shifted by 50 px and scaled by 100/70 on both axes.
        canvas.translate(resizedFrame.left, resizedFrame.top)
        canvas.scale(resizedFrame.width() / 70, resizedFrame.height() / 70)

        val rectRect = trackRect
        rectRect.set(5f, 5f, 65f, 65f)
        val rectPath = trackPath
        rectPath.reset()
        rectPath.addOval(rectRect, Path.Direction.CW)
        mPaint.reset()
        mPaint?.run {
            flags = Paint.ANTI_ALIAS_FLAG

            // The shadow is drawn in an offscreen layer. The blurred disc is drawn first, and a
            // source-in colour fill then tints only the blurred shape. Both restores close the
            // layers before the solid dark disc is painted on top.
            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG)
            canvas.translate(paintcodeShadow.dx, paintcodeShadow.dy)
            shadowPaint.set(this)
            paintcodeShadow.setBlurOfPaint(shadowPaint)
            canvas.drawPath(rectPath, shadowPaint)
            shadowPaint.xfermode = GlobalCache.blendModeSourceIn

            canvas.saveLayer(null, shadowPaint, Canvas.ALL_SAVE_FLAG)
            canvas.drawColor(paintcodeShadow.color)
            canvas.restore()
            canvas.restore()
            style = Paint.Style.FILL
            color = paintcodeColor3
            canvas.drawPath(rectPath, this)
        }
        val borderRect = progressRect
        borderRect.set(6f, 6f, 64f, 64f)
        val borderPath = progressPath
        borderPath.reset()
        // Sweep runs from -startAngle towards -progress and is kept non-negative
        borderPath.addArc(borderRect, -startAngle, (startAngle - progress) + if (-progress < -startAngle)
            ceil((progress - startAngle) / 360f) * 360f
        else
            0f)
        // Joining the arc's end to the centre and closing the path turns the arc into a filled pie
        // wedge.
        borderPath.lineTo(borderRect.centerX(), borderRect.centerY())
        borderPath.close()
        mPaint.reset()
        mPaint?.run {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL
            if (gradient != null) {
                val gradient2Rect = progressPathGradient
                shader = gradient2Rect.get(gradient, 33.23f, 6f, 33.23f, 35f)
            }

            canvas.drawPath(borderPath, this)
        }

        //// Gradient 2 Drawing
        val gradientRect = textContainerRect
        // The inner circle is inset 16 units, so it sits inside the wedge's 6-unit ring.
        gradientRect.set(16f, 16f, 54f, 54f)
        val gradientPath = textContainerPath
        gradientPath.reset()
        gradientPath.addOval(gradientRect, Path.Direction.CW)
        mPaint.reset()
        mPaint?.run {
            flags = Paint.ANTI_ALIAS_FLAG
        }
        mPaint.reset()
        mPaint?.run {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL
            if (gradient2 != null) {
                val gradientRect = textContainerPathGradient
                shader = gradientRect.get(gradient2, 35f, 35f, 11.88f, 35f, 35f, 19.04f)
            }

            canvas.drawPath(gradientPath, this)
        }

        // This sets up a 1-unit dark stroke that outlines the inner circle drawn just above.
        mPaint.reset()
        mPaint?.run {
            flags = Paint.ANTI_ALIAS_FLAG
            strokeWidth = 1f
            strokeMiter = 10f
        }
        canvas.save()
        mPaint?.run {
            style = Paint.Style.STROKE
            color = paintcodeColor3
            canvas.drawPath(gradientPath, this)
        }
        canvas.restore()

        //// Text Drawing
        val textRect = textLabelRect
        // The text box covers the whole design frame. The layout centres lines horizontally, and
        // the translate below centres them vertically by (70 - height) / 2. For example, a 26-unit
        // block starts at y = 22.
        textRect.set(0f, 0f, 70f, 70f)
        val textTextPaint = textLabelTextPaint
        textTextPaint.reset()
        textTextPaint.run {
            flags = Paint.ANTI_ALIAS_FLAG
            color = paintcodeColor3

            typeface = Typeface.create(null as String?, Typeface.BOLD)
            textSize = 10f
        }
        val textLayoutBuilder = textLabelStaticLayout
        val textTextContent = text
        val textStaticLayout = textLayoutBuilder.get(textRect.width().toInt(), Layout.Alignment.ALIGN_CENTER, textTextContent, textTextPaint)

        canvas.save()
        canvas.clipRect(textRect)
        textStaticLayout?.run {
            val textTextHeight = height
            canvas.translate(textRect.left, textRect.top + (textRect.height() - textTextHeight) / 2f)
        }
        textStaticLayout?.draw(canvas)
        canvas.restore()

        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Examples: count 3 of 12 gives -90, count equal to maxCount gives a full -360, and either
        // value being zero gives 0, which draws no wedge.
        val angle = if (maxCount != 0 && count != 0) {
            if (count == maxCount) {
                -360f
            } else {
                (0 - count * 360.toFloat() / maxCount.toFloat())
            }
        } else {
            0f
        }
        // A start angle of 0 makes the filled wedge begin at three o'clock. The newline splits the
        // label into two lines.
        drawDrawProgress(canvas, context, angle.toFloat(), 0f, "已收集\n$count/$maxCount")
    }

    fun setData(count: Int, maxCount: Int) {
        this.count = count
        this.maxCount = maxCount
        invalidate()
    }

    /**
     * These are reused on every draw, and each one is reset or set before use in drawDrawProgress.
     */
    private val trackRect = RectF()
    private val trackPath = Path()

    private val progressRect = RectF()
    private val progressPath = Path()
    private val progressPathGradient = PaintCodeLinearGradient()

    private val textContainerRect = RectF()
    private val textContainerPath = Path()
    private val textContainerPathGradient = PaintCodeRadialGradient()


    private val textLabelRect = RectF()
    private val textLabelTextPaint = TextPaint()
    private val textLabelStaticLayout = PaintCodeStaticLayout()

}
