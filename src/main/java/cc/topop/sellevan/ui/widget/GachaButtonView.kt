/*
 * Draws a text button whose background is a two-colour shape made of paths, then lets
 * AppCompatTextView paint the text on top. The init block reads the colours, an optional colour
 * preset, a shape type and a radius from the styled attributes. onSizeChanged stores the size,
 * resolves a default radius and builds mTLRect. onDraw builds and fills the shapes for the chosen
 * type, so it depends on onSizeChanged having run first. showColorType swaps both colours from a
 * preset and redraws.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.TLog

class GachaButtonView(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {

    /**
     * Shape selectors compared against type in onDraw; TYPE_OVER_ALL is used when the attribute is
     * absent.
     */
    var TYPE_OVER_ALL = 0
        private set
    val TYPE_RIGHT = 1
    val TYPE_LEFT = 2

    /**
     * Preset indices understood by getColorFromType, used both by the styled attribute and by
     * showColorType.
     */
    object TYPE_COLOR {
        val TYPE_RED = 0;
        val TYPE_GREEN = 1;
        val TYPE_PINK = 2;
        val TYPE_YELLOW = 3;
        val TYPE_GRAY = 4;
        val TYPE_BLUE = 5;
        val TYPE_GRAY_LIGHT = 6;
    }


    /**
     * Set only in onSizeChanged, so they stay 0 until the first layout pass.
     */
    var mHeight: Int = 0
    var mWidth: Int = 0
    /**
     * Scratch rectangle shared by every arc in onDraw; each branch sets all four edges before
     * using it, because a previous shape leaves stale values.
     */
    var mRect = RectF()
    var mTLRect = RectF()
    var mTRRect = RectF()
    var mBLRect = RectF()
    var mBRRect = RectF()
    /**
     * Reused on every draw; mPath is reset before each shape so paths do not accumulate.
     */
    var mPath = Path()
    var mPaint = Paint()

    var mBgColor: Int = 0
    var mContentColor: Int = 0
    var type: Int = 0
    /**
     * mRedius is the width of the oval used for the rounded ends; mSecondRedius is half of it and
     * sizes the smaller inner caps.
     */
    var mRedius: Float = 0f
    var mSecondRedius: Float = 0f


    init {
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // attribute indices within R.styleable.GachaButtonView
        var tyedArray = context.obtainStyledAttributes(attributeSet, R.styleable.GachaButtonView)
        // Attribute index 0 is the background colour and index 2 the content colour; both default
        // to 0 when absent.
        mBgColor = tyedArray.getColor(0, 0)
        mContentColor = tyedArray.getColor(2, 0)
        // Index 1 holds a preset; any value other than -1 overrides both colours read above, with
        // the pair's first value as content and its second as background.
        var mType = tyedArray.getColor(1, -1)
        if (mType != -1) {
            var color = getColorFromType(mType)
            mContentColor = color.first
            mBgColor = color.second
        }
        type = tyedArray.getInt(3, -1)
        if (type == -1) {
            type = TYPE_OVER_ALL
        }
        // -10 marks "not set"; onSizeChanged replaces any negative radius with the view height and
        // recomputes mSecondRedius.
        mRedius = tyedArray.getDimension(4, -10f)
        mSecondRedius = mRedius / 2
        tyedArray.recycle()

        mPaint.isAntiAlias = true
        mPaint.setStrokeWidth(1f)

    }

    /**
     * Returns (content, background) for a preset index; an unknown index keeps the initial values
     * for both.
     */
    private fun getColorFromType(mType: Int): Pair<Int, Int> {
        var whiteBg = Color.parseColor("#FFFFFF")
        var solidBg = Color.parseColor("#FFFFFF")
        if (mType == TYPE_COLOR.TYPE_RED) {
            whiteBg = Color.parseColor("#F16D55")
            solidBg = Color.parseColor("#E16551")
        } else if (mType == TYPE_COLOR.TYPE_GREEN) {
            whiteBg = Color.parseColor("#7BCE57")
            solidBg = Color.parseColor("#6EBD4C")
        } else if (mType == TYPE_COLOR.TYPE_PINK) {
            whiteBg = Color.parseColor("#FF9AB8")
            solidBg = Color.parseColor("#FF79A1")
        } else if (mType == TYPE_COLOR.TYPE_YELLOW) {
            whiteBg = Color.parseColor("#FFD156")
            solidBg = Color.parseColor("#FFC23F")
        } else if (mType == TYPE_COLOR.TYPE_GRAY) {
            whiteBg = Color.parseColor("#999999")
            solidBg = Color.parseColor("#888888")
        } else if (mType == TYPE_COLOR.TYPE_BLUE) {
            whiteBg = Color.parseColor("#61B1FE")
            solidBg = Color.parseColor("#57A0E7")
        } else if (mType == TYPE_COLOR.TYPE_GRAY_LIGHT) {
            whiteBg = Color.parseColor("#CCCCCC")
            solidBg = Color.parseColor("#AAAAAA")
        }
        return Pair(whiteBg, solidBg)
    }

    public override fun onDraw(canvas: Canvas) {
        // Whole button: the left half is filled with content colour and its lower half is then
        // overpainted with background; the right half is filled with background and its upper half
        // with content. The result has a content-coloured top and a background-coloured bottom,
        // with rounded ends.
        if (type == TYPE_OVER_ALL) {
            TLog.d(
                "button_size", "width = " + mWidth
                        + " ,mHeight = " + mHeight + " , redius = " + mRedius
            )
            TLog.d("button_size", "tlrect = $mTLRect")
            //draw left side
            mPath.reset()
            mPath.moveTo(mRedius, mHeight.toFloat())

            // arcTo first draws a line from (mRedius, h) to the oval's bottom point (mRedius/2,
            // h), then sweeps through the left side to the top point (mRedius/2, 0).
            mPath.arcTo(mTLRect, 90f, 180f)

            mPath.lineTo(this.width.toFloat() / 2, 0f)
            mPath.lineTo(mWidth.toFloat() / 2, mHeight.toFloat())
            mPath.lineTo(mRedius, mHeight.toFloat())
            mPath.close()

            mPaint.color = mContentColor
            canvas.drawPath(mPath, mPaint)


            mPaint.color = mBgColor

            mPath.reset()
            // Inner cap: with h=100 and mRedius=100 (so mSecondRedius=50), the oval is
            // (25,50)-(75,100), and the arc runs from (50,100) round to (50,50).
            mRect.left = mSecondRedius / 2
            mRect.top = mHeight.toFloat() / 2
            mRect.right = mSecondRedius / 2 + mSecondRedius
            mRect.bottom = mHeight.toFloat()
            mPath.moveTo(mSecondRedius, mHeight.toFloat())

            mPath.arcTo(mRect, 90f, 180f)

            mPath.lineTo(mWidth.toFloat() / 2, mHeight.toFloat() / 2)
            mPath.lineTo(mWidth.toFloat() / 2, mHeight.toFloat())
            mPath.close()

            canvas.drawPath(mPath, mPaint)


            // draw right side
            mPath.reset()

            mRect.left = mWidth.toFloat() - mRedius
            mRect.top = 0f
            mRect.right = this.width.toFloat()
            mRect.bottom = mHeight.toFloat()
            mPath.moveTo(mWidth.toFloat() - mRedius, 0f)

            // Two 90-degree arcs trace the right half of the oval, from its top point (w -
            // mRedius/2, 0) through (w, h/2) to its bottom point (w - mRedius/2, h).
            mPath.arcTo(mRect, -90f, 90f)
            mPath.arcTo(mRect, 0f, 90f)

            mPath.lineTo(mWidth.toFloat() / 2, mHeight.toFloat())
            mPath.lineTo(mWidth.toFloat() / 2, 0f)
            mPath.lineTo(mWidth.toFloat() - mRedius, 0f)
            mPath.close()

            mPaint.color = mBgColor
            canvas.drawPath(mPath, mPaint)


            //draw right small circle
            mPath.reset()
            mPaint.color = mContentColor
            // Small oval in the top half on the right, mirroring the lower-left cap: its width is
            // mSecondRedius and its right edge is inset by mSecondRedius/2.
            mRect.left = mWidth.toFloat() - (mSecondRedius + mSecondRedius / 2)
            mRect.top = 0f
            mRect.right = this.width.toFloat() - mSecondRedius / 2
            mRect.bottom = mHeight.toFloat() / 2
            mPath.moveTo(mWidth.toFloat() - mRedius, 0f)

            mPath.arcTo(mRect, -90f, 90f)
            mPath.arcTo(mRect, 0f, 90f)

            mPath.lineTo(mWidth.toFloat() / 2, mHeight.toFloat() / 2)
            mPath.lineTo(mWidth.toFloat() / 2, 0f)
            mPath.lineTo(mWidth.toFloat() - mRedius - mSecondRedius / 2, 0f)
            mPath.close()

            canvas.drawPath(mPath, mPaint)


        } else if (type == TYPE_LEFT) {
            TLog.d(
                "button_size_left", "width = " + mWidth
                        + " ,mHeight = " + mHeight + " , redius = " + mRedius
            )
            mPath.reset()
            mPath.moveTo(mRedius, mHeight.toFloat())

            mPath.arcTo(mTLRect, 90f, 180f)
            TLog.d(
                "button_size_left", "RECTF = top=${mTLRect.left}" +
                        " ,top = ${mTLRect.top} , right = ${mTLRect.right}" +
                        ",bottom=${mTLRect.bottom}"
            )
            mPath.lineTo(this.width.toFloat(), 0f)
            mPath.lineTo(mWidth.toFloat(), mHeight.toFloat())
            mPath.lineTo(mRedius, mHeight.toFloat())
            mPath.close()

            mPaint.color = mContentColor
            canvas.drawPath(mPath, mPaint)


            mPaint.color = mBgColor

            mPath.reset()
            mRect.left = mSecondRedius / 2
            mRect.top = mHeight.toFloat() / 2
            mRect.right = mSecondRedius / 2 + mSecondRedius
            mRect.bottom = mHeight.toFloat()
            mPath.moveTo(mSecondRedius, mHeight.toFloat())

            mPath.arcTo(mRect, 90f, 180f)

            mPath.lineTo(mWidth.toFloat(), mHeight.toFloat() / 2)
            mPath.lineTo(mWidth.toFloat(), mHeight.toFloat())
            mPath.close()

            canvas.drawPath(mPath, mPaint)

        } else if (type == TYPE_RIGHT) {
            mPath.reset()
            mRect.left = mWidth.toFloat() - mRedius
            mRect.top = 0f
            mRect.right = mWidth.toFloat()
            mRect.bottom = mHeight.toFloat()

            TLog.d(
                "button_size_right", "width = " + mWidth
                        + " ,mHeight = " + mHeight + " , redius = " + mRedius
            )
            TLog.d(
                "button_size_right", "mRect = top=${mRect.left}" +
                        " ,top = ${mRect.top} , right = ${mRect.right}" +
                        ",bottom=${mRect.bottom}"
            )

            mPath.moveTo(mWidth.toFloat() - mRedius, 0f)
            mPath.arcTo(mRect, -90f, 180f)
            mPath.lineTo(0f, mHeight.toFloat())
            mPath.lineTo(0f, 0f)
            mPath.close()

            mPaint.color = mBgColor
            canvas.drawPath(mPath, mPaint)


            mPath.reset()
            mPaint.color = mContentColor
            mRect.left = mWidth.toFloat() - (mSecondRedius + mSecondRedius / 2)
            mRect.top = 0f
            mRect.right = mWidth.toFloat() - (mSecondRedius / 2)
            mRect.bottom = mHeight.toFloat() / 2
            mPath.moveTo(mWidth.toFloat() - mRedius, 0f)

            mPath.arcTo(mRect, -90f, 180f)

            mPath.lineTo(0f, mHeight.toFloat() / 2)
            mPath.lineTo(0f, 0f)
            mPath.close()

            canvas.drawPath(mPath, mPaint)

        }

        // Called last so that the text is painted over the shapes.
        super.onDraw(canvas)
    }

    /**
     * Only measures and logs; the logged fields may still be 0 because onSizeChanged runs after
     * measurement.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        TLog.d("button_size", "onMeasure width = " + mWidth
                + " ,mHeight = " + mHeight + " , redius = " + mRedius)

    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h

        // A missing radius becomes the full height; for example, h=80 gives mRedius=80 and
        // mSecondRedius=40. Once set, mRedius is non-negative, so later size changes keep it.
        if (mRedius < 0f) {
            mRedius = height.toFloat()
            mSecondRedius = mRedius / 2
        }

        // Bounding box of the left end oval: mRedius wide and full height, used by the left-side
        // arcs in onDraw.
        mTLRect = RectF(0f, 0f, mRedius, mHeight.toFloat())
        mTRRect = RectF(mWidth.toFloat(), 0f, mWidth.toFloat(), mRedius)
        mBLRect = RectF(0f, 0f, mRedius, mHeight.toFloat())
        mBRRect = RectF(
            mWidth.toFloat() - mRedius,
            mRedius,
            mWidth.toFloat(),
            mHeight.toFloat()
        )

    }

    /**
     * Applies the same preset mapping as the styled attribute at runtime; invalidate schedules
     * onDraw with the new colours.
     */
    fun showColorType(colorType: Int) {
        var colors = getColorFromType(colorType)
        mContentColor = colors.first
        mBgColor = colors.second
        invalidate()
    }
}
