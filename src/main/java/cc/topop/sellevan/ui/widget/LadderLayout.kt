/*
 * Clips a ConstraintLayout and its children to a four-sided shape whose corners are pulled inward
 * horizontally by four cut widths, and ignores touch gestures that start outside that shape.
 * dispatchDraw rebuilds mDrawPath on each pass, draws the children into an offscreen layer and
 * then masks the layer with the path. isInRect reuses the same path, turned into a Region, for
 * hit-testing. The two methods flip the path's inverse fill type back and forth, so each one sets
 * the state it needs before use. When a ladder index is set, onMeasure replaces the measured width
 * with a share of the screen width.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.TLog

class LadderLayout @kotlin.jvm.JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mDrawPath: Path? = null
    private var mRegion: Region? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokWidth = 0.1f
    /**
     * Sentinel meaning "no ladder index": onMeasure then keeps the normal width, and getLeftFold
     * returns 0.
     */
    val INDEX_DEFAULT = -1

    var mIndexOfList = INDEX_DEFAULT
    /**
     * Cut widths are pixel sizes read from dimension attributes; each one moves its corner
     * horizontally toward the centre, e.g. topRightCutWidth 20 on a 200 px wide view puts the
     * top-right corner near x = 180.
     */
    var topLeftCutWidth = 0
    var topRightCutWidth = 0
    var bottomLeftCutWidth = 0
    var bottomRightCutWidth = 0
    var drawLine = false
    private var porterDuffXfermodeIn: PorterDuffXfermode? = null
    private var porterDuffXfermodeOut: PorterDuffXfermode? = null


    init {
        paint.isAntiAlias = true
        setWillNotDraw(false)
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.LadderLayout, defStyleAttr, 0)
        topLeftCutWidth = array.getDimensionPixelSize(R.styleable.LadderLayout_topLeftCutWidth, 0)
        topRightCutWidth = array.getDimensionPixelSize(R.styleable.LadderLayout_topRightCutWidth, 0)
        bottomLeftCutWidth = array.getDimensionPixelSize(R.styleable.LadderLayout_bottomLeftCutWidth,0)
        bottomRightCutWidth = array.getDimensionPixelSize(R.styleable.LadderLayout_bottomRightCutWidth,0)
        bottomRightCutWidth = array.getDimensionPixelSize(R.styleable.LadderLayout_bottomRightCutWidth,0)
        mIndexOfList = array.getInteger(R.styleable.LadderLayout_ladder_index,INDEX_DEFAULT)
        drawLine = array.getBoolean(R.styleable.LadderLayout_draw_line,false)
        array.recycle()
        porterDuffXfermodeIn = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        porterDuffXfermodeOut = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        setWillNotDraw(false)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = strokWidth
        paint.strokeJoin = Paint.Join.ROUND
        // Creates the path and region; dispatchDraw returns early without drawing anything,
        // children included, while the path is null.
        init()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (mDrawPath == null) return
        mDrawPath?.reset()
        // Half the stroke width is used as an inset so the stroked edge stays inside the view
        // bounds.
        val left = strokWidth / 2
        val right = measuredWidth - strokWidth
        val bottom = measuredHeight - strokWidth
        Log.d("imageView", "init")
        mDrawPath?.moveTo(left + topLeftCutWidth, left)
        mDrawPath?.lineTo(right + left - topRightCutWidth, 0f)
        mDrawPath?.lineTo(
            right + left - bottomRightCutWidth,
            bottom + left
        )//参数：基准点,切的距离，bottom是相对于view的底部向上的一个值
        mDrawPath?.lineTo(left + bottomLeftCutWidth, bottom + left)
        mDrawPath?.close()
        // The offscreen layer confines the xfermode to this view's pixels; without it the mask
        // would also erase whatever lies beneath the view.
        val saveCount: Int = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        val w: Int = canvas.width
        val h: Int = canvas.height
        TLog.d("canvas" ,"canvas.width="+w+",canvas.height="+h)
        super.dispatchDraw(canvas)
        paint.setXfermode(porterDuffXfermodeIn)
        // Up to API 27 the path is filled with DST_IN, which keeps only the pixels inside the
        // shape. On later versions the fill is inverted and DST_OUT erases everything outside it,
        // giving the same visible result.
        if (Build.VERSION.SDK_INT <= 27) {
            paint.xfermode = porterDuffXfermodeIn
        } else {
            paint.xfermode = porterDuffXfermodeOut
            if (! mDrawPath!!.isInverseFillType) {
                mDrawPath!!.toggleInverseFillType()
            }
        }
        // Draws a 1 dp line along the right slanted edge, shifted left by half its width so the
        // stroke is not clipped at the edge.
        if (drawLine){
            val dp_1 = resources.getDimension(R.dimen.dp_1)
            val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            linePaint.isAntiAlias = true
            linePaint.style = Paint.Style.FILL_AND_STROKE
            linePaint.strokeWidth = dp_1
            linePaint.setColor(resources.getColor(R.color.gacha_color_font_dark))
            linePaint.strokeJoin = Paint.Join.ROUND
            val line_bottom = bottom + left
            TLog.d("PATH","1----> ("+(right + left - topRightCutWidth).toString()+",0) 2---->("+(right + left - bottomRightCutWidth)+","+line_bottom+")")
            canvas.drawLine(right + left - topRightCutWidth - dp_1/2,0f,right + left - bottomRightCutWidth - dp_1/2,bottom,linePaint)
        }
        // The mask is drawn after the children and the optional line, so it trims all of them.
        canvas.drawPath(mDrawPath!!, paint)
        canvas.restoreToCount(saveCount)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is tested; returning false refuses the whole gesture, so taps in the
        // cut-off corners go to views underneath.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (!isInRect(event)){
                return false
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun getFold() = resources.getDimension(R.dimen.dp_24).toInt()
    /**
     * Returns minus one fold for any set index other than 0; index 0 and the default return 0.
     */
    fun getLeftFold(): Int {
        var leftFold = 0
        if (mIndexOfList != INDEX_DEFAULT && mIndexOfList != 0) {
            leftFold -= getFold()
        }
        return leftFold
    }
    fun init() {
        mRegion = Region()
        mDrawPath = Path()
    }

    /**
     * Returns false when the path is null; otherwise it tests the touch point against the path
     * clipped to the path's own bounds.
     */
    fun isInRect(ev: MotionEvent): Boolean {
        var isRect = false
        if (mDrawPath != null) {
            // dispatchDraw leaves the path inverted on API 28 and above; without clearing that
            // here, the region would cover the outside of the shape instead of the inside.
            if (mDrawPath!!.isInverseFillType) {
                mDrawPath!!.toggleInverseFillType()
            }
            val bounds = RectF()
            mDrawPath!!.computeBounds(bounds, true)
            if (mRegion != null) {
                mRegion!!.setPath(
                    mDrawPath!!, Region(
                        bounds.left.toInt(),
                        bounds.top.toInt(),
                        bounds.right.toInt(),
                        bounds.bottom.toInt()
                    )
                )
            }
            if (mRegion != null) {
                isRect = mRegion!!.contains(ev.x.toInt(), ev.y.toInt())
            }
        }
        return isRect
    }

    var imageView: ImageView? = null
    var textView: TextView? = null


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Forces a redraw 300 ms after attach, so the path is rebuilt with the sizes known by
        // then.
        postDelayed({
            invalidate()
        }, 300)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Worked example: a 1080 px screen with 32 px total padding and a 72 px fold gives item
        // width 1048 / 4 = 262 and line width (1048 − 524 + 72) / 2 = 298. Indexes 0 and 3 get
        // 298, and the others get 262 + 72 = 334. Across indexes 0–3 the widths add up to the
        // padded screen width plus three folds.
        if (INDEX_DEFAULT != mIndexOfList) {
            val fold = getFold()
            var lineW = 0
            val padding_horizontal =
                resources.getDimension(R.dimen.gacha_interval_medium).toInt() * 2
            val gachaItemW =
                (DensityUtil.getScreenW(context) - padding_horizontal) / 4
            lineW = DensityUtil.getScreenW(context) - padding_horizontal - gachaItemW * 2
            lineW += fold
            lineW /= 2
            val measureW = if (mIndexOfList == 0 || mIndexOfList == 3) lineW else gachaItemW+fold
            // Only the width is overridden; the height measured by ConstraintLayout is kept.
            val height = measuredHeight
            setMeasuredDimension(
                measureW,
                height
            )
        }
        Log.d("imageView", "onMeasure width =${measuredWidth}  height = ${measuredHeight}")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d("imageView", "onSizeChanged")
    }
}
