/*
 * Draws a text label inside the drawable bounds, or a small dot when the text is an empty string,
 * with padding, minimum sizes and an optional circle badge or icon behind it. The same size
 * properties feed draw, which hands a computed width and height to drawHelper and paints at the
 * centre its block receives, and the intrinsic size getters that layouts query. Gravity is
 * mirrored for right-to-left before positioning, and each shape sets the shared paint's colour
 * before it is drawn.
 */
package app.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

open class TextDrawable : BaseAttrDrawable() {
    var text: String? = null
    var emptyInsetX: Int = 0
    var emptyInsetY: Int = 0
    var textInsetX: Int = 0
    var textInsetY: Int = 0
    var textOffsetX: Int = 0
    var textOffsetY: Int = 0
    var paddingLeft: Int = 0
    var paddingRight: Int = 0
    var paddingTop: Int = 0
    var paddingBottom: Int = 0
    val drawHelper = DrawHelper()

    var gravity: Int = Gravity.CENTER

    var textColor = Color.WHITE
    var textSize: Float = (12 * SizeUtil.sp).toFloat()
        set(value) {
            paint.textSize = value
            field = value
        }

    /**
     * Property initializers bypass custom setters, so without this the paint would keep its own
     * text size until textSize was first assigned.
     */
    init {
        paint.textSize = textSize
    }

    var autoCircle = true
    var defaultSize = 4 * SizeUtil.dp

    /**
     * WRAP_CONTENT and MATCH_PARENT are negative, so they never raise a size in the coerceAtLeast
     * calls below.
     */
    var minHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    var minWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    val textHeight: Float
        get() {
            return SizeUtil.getTextHeight(paint)
        }

    val textWidth: Float
        get() {
            return SizeUtil.getTextWidth(paint, text)
        }

    val isTextEmpty: Boolean
        get() {
            return TextUtils.isEmpty(text)
        }

    /**
     * Takes the larger of the truncated text width and the icon's minimum width, then adds
     * padding; 18.7 px of text against a 24 px icon with 4 px each side gives 32.
     */
    val contentWidth: Int
        get() {
            return textWidth.toInt().coerceAtLeast(icon?.minimumWidth ?: 0) + paddingLeft + paddingRight
        }

    val contentHeight: Int
        get() {
            return textHeight.toInt().coerceAtLeast(icon?.minimumHeight ?: 0) + paddingTop + paddingBottom
        }

    override fun draw(canvas: Canvas) {
        // Null text draws nothing, while an empty string passes this check and is drawn as the
        // dot.
        val text = text ?: return

        // Only plain LEFT and RIGHT are swapped; combined flags such as LEFT with TOP pass through
        // unchanged.
        drawHelper.gravity = when (isRtl) {
            true -> when (gravity) {
                Gravity.LEFT -> Gravity.RIGHT
                Gravity.RIGHT -> Gravity.LEFT
                else -> gravity
            }
            else -> gravity
        }
        drawHelper.bounds = bounds

        if (isTextEmpty) {
            drawHelper.insetX = emptyInsetX
            drawHelper.insetY = emptyInsetY
        } else {
            drawHelper.insetX = textInsetX
            drawHelper.insetY = textInsetY
        }

        val textWidth = textWidth
        val textHeight = textHeight
        // A positive minHeight raises the padded text height; 4 px padding each side and 20 px
        // text give 28, or 40 when minHeight is 40.
        val height = when {
            isTextEmpty -> defaultSize.toFloat()
            else -> (paddingTop + textHeight + paddingBottom).let {
                when {
                    minHeight > 0 -> it.coerceAtLeast(minHeight.toFloat())
                    else -> it
                }
            }
        }

        val width = when {
            isTextEmpty -> defaultSize.toFloat()
            else -> (paddingLeft + textWidth + paddingRight).let {
                when {
                    // MATCH_PARENT keeps the width at least the height, so 10 px of text in a 28
                    // px tall box is drawn 28 wide.
                    minWidth == ViewGroup.LayoutParams.MATCH_PARENT -> it.coerceAtLeast(height)
                    minWidth > 0 -> it.coerceAtLeast(minWidth.toFloat())
                    else -> it
                }
            }
        }

        // Both the circle and the text use centerX and centerY as their centre point.
        drawHelper.drawWith(width, height) { centerX, centerY ->
            when {
                isTextEmpty -> {
                    paint.color = backgroundColor

                    val cx = when {
                        isCenterGravity(drawHelper.gravity) -> centerX.toFloat()
                        else -> centerX + drawHelper.offsetX
                    }

                    val cy = when {
                        isCenterGravity(drawHelper.gravity) -> centerY.toFloat()
                        else -> centerY + drawHelper.offsetY
                    }

                    paint.color = backgroundColor
                    canvas.drawCircle(cx, cy, defaultSize.toFloat(), paint)

                    // The stroke width and style are restored afterwards because the same paint is
                    // reused for later fills and text.
                    if (strokeWidth > 0 && strokeColor != Color.TRANSPARENT) {
                        val oStrokeWidth = paint.strokeWidth
                        val oStyle = paint.style

                        paint.color = strokeColor
                        paint.strokeWidth = strokeWidth.toFloat()
                        paint.style = Paint.Style.STROKE
                        canvas.drawCircle(cx, cy, defaultSize.toFloat(), paint)

                        paint.strokeWidth = oStrokeWidth
                        paint.style = oStyle
                    }
                }
                else -> {
                    paint.color = textColor

                    var x = centerX - textWidth / 2
                    var y = centerY + textHeight / 2
                    val left = drawHelper.left
                    val top = drawHelper.top

                    when {
                        // A single character gets a circle whose radius is half the larger content
                        // side, only over a non-transparent background, and the icon is then
                        // skipped.
                        autoCircle && text.length == 1 -> when {
                            backgroundColor != Color.TRANSPARENT -> {
                                paint.color = backgroundColor
                                canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), contentWidth.coerceAtLeast(contentHeight) / 2.toFloat(), paint)
                            }
                        }
                        else -> icon?.let {
                            it.setBounds(left, top, left + width.toInt(), top + height.toInt())
                            it.draw(canvas)
                        }
                    }

                    paint.color = textColor
                    // drawText takes a baseline, so the descent is subtracted from centerY +
                    // textHeight / 2.
                    canvas.drawText(text, x + textOffsetX, y - paint.descent() + textOffsetY, paint)
                }
            }
        }
    }

    /**
     * Empty or null text reports the dot's diameter, twice defaultSize, and a single character a
     * square of the larger content side.
     */
    override fun getIntrinsicWidth(): Int {
        return when {
            isTextEmpty -> defaultSize * 2
            autoCircle && text?.length == 1 -> contentWidth.coerceAtLeast(contentHeight)
            else -> contentWidth
        }.coerceAtLeast(minWidth)
    }

    override fun getIntrinsicHeight(): Int {
        return when {
            isTextEmpty -> defaultSize * 2
            autoCircle && text?.length == 1 -> contentWidth.coerceAtLeast(contentHeight)
            else -> contentHeight
        }.coerceAtLeast(minHeight)
    }

    override fun initAttrs(context: Context, attrs: AttributeSet?) {
        // setupPaint runs only after the base class has handled the attributes.
        super.initAttrs(context, attrs)
        setupPaint()
    }
}
