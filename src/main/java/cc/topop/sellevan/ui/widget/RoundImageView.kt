/*
 * Clips an image view to a rectangle with rounded corners or, when isClipOut is set, draws only
 * the area outside that shape. init reads one shared radius and four per-corner radii from XML.
 * onSizeChanged turns each radius into the square box that holds its corner arc. onDraw traces
 * those four arcs into a closed path and clips the canvas with it before the image is drawn, but
 * only once all four boxes exist, so a view that has not been sized yet draws unclipped.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import cc.topop.sellevan.R

/**
 * @description  描述: 圆角ImageView
 **/
class RoundImageView : androidx.appcompat.widget.AppCompatImageView {

    /**
     * A corner radius equal to this value means that corner uses the shared redius instead.
     */
    val DEFAULT_REDIUS_ZERO = 0f

    var mPaint: Paint? = null
    var mClipPath: Path? = null
    var redius = 0f
    var topLeftRedius = 0f
    var topRightRedius = 0f
    var bottomLeftRedius = 0f
    var bottomRightRedius = 0f

    /**
     * Side length of each corner's arc box, which is the arc's diameter; half of it is where a
     * straight edge meets the arc.
     */
    var topLeftRectSize = 0f
    var topRightRectSize = 0f
    var bottomLeftRectSize = 0f
    var bottomRightRectSize = 0f
    var isClipOut = false
    val TAG = "RoundImageView"

    /**
     * Null until the first onSizeChanged; onDraw skips clipping while any of the four is null.
     */
    var topLeftRectF: RectF? = null
    var topRightRectF: RectF? = null
    var bottomLeftRectF: RectF? = null
    var bottomRightRectF: RectF? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(attributeSet)
    }

    /**
     * Picks the corner's own radius if set, else the shared one, and doubles it: redius 10 and
     * childRedius 0 give 20, childRedius 6 gives 12.
     */
    private fun getRectFSize(redius: Float, childRedius: Float): Float {
        return if (childRedius == DEFAULT_REDIUS_ZERO)
            redius * 2
        else
            childRedius * 2
    }


    /**
     * Dimensions come back in pixels; changing the radius properties afterwards has no effect
     * until the next onSizeChanged rebuilds the boxes.
     */
    fun init(attributeSet: AttributeSet?) {
        mPaint = Paint()
        mClipPath = Path()
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.RoundImageView)
        redius = ta.getDimension(R.styleable.RoundImageView_redius, DEFAULT_REDIUS_ZERO)
        topLeftRedius =
            ta.getDimension(R.styleable.RoundImageView_topLeftRedius, DEFAULT_REDIUS_ZERO)
        topRightRedius =
            ta.getDimension(R.styleable.RoundImageView_topRightRedius, DEFAULT_REDIUS_ZERO)
        bottomLeftRedius =
            ta.getDimension(R.styleable.RoundImageView_bottomLeftRedius, DEFAULT_REDIUS_ZERO)
        bottomRightRedius =
            ta.getDimension(R.styleable.RoundImageView_bottomRightRedius, DEFAULT_REDIUS_ZERO)
        isClipOut = ta.getBoolean(R.styleable.RoundImageView_isClipOut, false)
        // Recycled only after every attribute is read; ta must not be touched after this.
        ta.recycle()
    }

    /**
     * The path is rebuilt from the stored boxes on every draw, and the clip is set before super so
     * the image is drawn through it.
     */
    public override fun onDraw(canvas: Canvas) {
        if (null != topLeftRectF && null != topRightRectF && null != bottomRightRectF && null != bottomLeftRectF) {
            // Without reset, each frame would append another contour to the previous one.
            mClipPath?.reset()
            /**起点**/
            mClipPath?.moveTo(0f, 0 + topLeftRectSize / 2)
            /**左上角**/
            mClipPath?.arcTo(topLeftRectF!!, -180f, 90f)
            /**顶部**/
            mClipPath?.lineTo(
                width - topRightRectSize / 2,
                0f
            )
            /**右上角**/
            mClipPath?.arcTo(topRightRectF!!, -90f, 90f)
            /**右侧**/
            mClipPath?.lineTo(
                width.toFloat(),
                height - bottomRightRectSize / 2
            )
            /**右下角**/
            mClipPath?.arcTo(bottomRightRectF!!, 0f, 90f)
            /**底部**/
            mClipPath?.lineTo(
                width - bottomLeftRectSize / 2,
                height.toFloat()
            )
            /**左下角**/
            mClipPath?.arcTo(bottomLeftRectF!!, 90f, 90f)
            /**左侧**/
            mClipPath?.lineTo(
                0f,
                0 + topLeftRectSize / 2
            )
            mClipPath?.close()
            // DIFFERENCE keeps what lies outside the path; INTERSECT keeps only what lies inside
            // it.
            if (isClipOut) {
                mClipPath?.let {           //这里就是点睛之笔：通过Region.Op.DIFFERENCE，也就是差异替换的方式将ImageView内部的区域裁剪掉
                    canvas.clipPath(it, Region.Op.DIFFERENCE)
                }
            } else {
                mClipPath?.let {
                    canvas.clipPath(it, Region.Op.INTERSECT)
                }
            }
        }
        // Runs whether or not a clip was set, so the image is always drawn.
        super.onDraw(canvas)
    }

    /**
     * The boxes depend on the view size, so they are rebuilt here; with width 200 and a top-right
     * size of 20, that box spans x 180 to 200 and y 0 to 20.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        topLeftRectSize = getRectFSize(redius, topLeftRedius)
        topLeftRectF = RectF(0f, 0f, topLeftRectSize, topLeftRectSize)
        topRightRectSize = getRectFSize(redius, topRightRedius)
        topRightRectF = RectF(
            width - topRightRectSize,
            0f,
            width.toFloat(),
            topRightRectSize
        )
        bottomLeftRectSize = getRectFSize(redius, bottomLeftRedius)
        bottomLeftRectF = RectF(
            0f,
            height - bottomLeftRectSize,
            bottomLeftRectSize,
            height.toFloat()
        )
        bottomRightRectSize = getRectFSize(redius, bottomRightRedius)
        bottomRightRectF = RectF(
            width - bottomRightRectSize,
            height - bottomRightRectSize,
            width.toFloat(),
            height.toFloat()
        )
    }


}
