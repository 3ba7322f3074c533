/*
 * Draws a horizontal progress bar with three layers: a light rounded track, a dark fill up to the
 * current percentage, and a dark circular cursor with a bitmap icon inside it. onMeasure sets the
 * cursor diameter to the view height and the track thickness to two thirds of it, so every
 * position in onDraw depends on measuring first. setData stores a percentage and requests a
 * redraw, and onDraw clamps it to 0..100. getCursorCenterX reads the cursor rectangle that only
 * onDraw fills, so it reflects the last drawn frame.
 */
package cc.topop.sellevan.ui.playegg.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View

import cc.topop.sellevan.R

class DiscountProgressBar(context: Context, attributeSet: AttributeSet): View(context,attributeSet) {

    var mProgressBarHeight = 0f
    var mCircleHeight = 0f
    val MAX = 100
    var mBgRect = RectF()
    var mSecondRect = RectF()
    var mPictureRect = Rect()
    var mCircleRect = RectF()
    var mPaint = Paint().apply { isAntiAlias = true }
    var progress = 0
    /**
     * The icon drawn inside the cursor circle is loaded once, at construction.
     */
    var mProgressBitmap:Bitmap? = resources.getDrawable(R.mipmap.gacha_icon_discount).let { (it as BitmapDrawable).bitmap }

    /**
     * Before the first draw mCircleRect is still empty, so this returns mCircleHeight / 2.
     */
    fun getCursorCenterX() = mCircleRect.left + mCircleHeight / 2

    var showProgressText: String? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The clamp writes back to progress, so later reads of the field see the clamped value.
        if(progress > 100) {
            progress = 100
        } else if(progress < 0) {
            progress = 0
        }

        canvas?.save()

        mPaint.color = resources.getColor(R.color.gacha_color_green_light)

        // 背景bar
        mBgRect.apply {
            left = 0f
            // The track is centred vertically inside the circle's height: a height of 30 gives a
            // 20-high bar from 5 to 25.
            top =  (mCircleHeight - mProgressBarHeight) / 2f
            right = this@DiscountProgressBar.measuredWidth.toFloat()
            bottom = top + mProgressBarHeight
        }
        canvas?.drawRoundRect(mBgRect,mProgressBarHeight,mProgressBarHeight,mPaint)

        mPaint.color = resources.getColor(R.color.gacha_color_green_dark)

        mSecondRect.apply {
            // At zero progress, left and right both equal half the height, so the fill has no
            // width and is not visible.
            left = if(progress == 0) {
                this@DiscountProgressBar.measuredHeight / 2f
            } else {
                0f
            }
            top = (mCircleHeight - mProgressBarHeight) / 2f
            // The fill spans the width minus one diameter and then adds a radius, so it ends at
            // the cursor centre: width 230, height 30 and progress 50 give 50 * 200 / 100 + 15 =
            // 115.
            right = progress.toFloat() *
                    (this@DiscountProgressBar.measuredWidth - mCircleHeight) / MAX + mCircleHeight / 2f
            bottom = mBgRect.top + mProgressBarHeight
        }
        canvas?.drawRoundRect(mSecondRect,mProgressBarHeight,mProgressBarHeight,mPaint)

        mCircleRect.apply {
            // This uses the same scale without the radius, so at 100 the circle spans 200..230 and
            // touches the right edge.
            left = progress.toFloat() *
                    (this@DiscountProgressBar.measuredWidth - mCircleHeight) / MAX
            top = 0f
            bottom = mCircleHeight
            right = left + mCircleHeight
        }

        mPaint.color = resources.getColor(R.color.gacha_color_green_dark)
        val centerX = progress.toFloat() *
                (this@DiscountProgressBar.measuredWidth - mCircleHeight) / MAX + mCircleHeight / 2f

        // This keeps the drawn circle inside the view, with at least one radius from either edge,
        // because the circle height equals the view height.
        val finalCenterX = when {
            centerX < this@DiscountProgressBar.measuredHeight / 2 -> {
                this@DiscountProgressBar.measuredHeight / 2f
            }
            centerX + mCircleHeight / 2f > this.measuredWidth -> {
                measuredWidth - mCircleHeight / 2f
            }
            else -> {
                centerX
            }
        }
        // Shrinking the icon box by the track's margin keeps the picture inside the circle: (30 -
        // 20) / 2 = 5 on each side.
        val inset = (mCircleHeight - mProgressBarHeight) / 2f
        canvas?.drawCircle(finalCenterX,mCircleHeight/2f,mCircleHeight/2f,mPaint)

        mPictureRect.apply {
            top = (mCircleRect.top + inset).toInt()
            bottom = (mCircleRect.bottom - inset).toInt()
            left = (mCircleRect.left + inset).toInt()
            right = (mCircleRect.right - inset).toInt()
        }

        mProgressBitmap?.let {
            canvas?.drawBitmap(it,null,mPictureRect, Paint())
        }

        canvas?.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val height = MeasureSpec.getSize(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // The sizes come from the height spec's size, not from the measured height.
        mProgressBarHeight = 2 *  height / 3f
        mCircleHeight = height.toFloat()
    }

    /**
     * Out-of-range values are accepted here and clamped only when drawn.
     */
    fun setData(progress:Int) {
        this.progress = progress
        invalidate()
    }


}
