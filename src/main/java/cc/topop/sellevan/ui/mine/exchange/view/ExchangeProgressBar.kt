/*
 * Draws a horizontal milestone track: a pale background bar, a filled bar up to
 * mCurrentExperience, and a circle with a centred label for each entry of mExchangeItemDatas.
 * Callers fill mNodeCount, mExchangeItemDatas, mCurrentExperience and the first and last label
 * widths. onMeasure sizes the view from those values, onSizeChanged records the width, and draw
 * uses that width. Each draw searches consecutive thresholds for the segment holding the current
 * experience and interpolates the fill end inside it. It then reports a scroll offset for the next
 * node to mOnScrollNextPositionChangeListener.
 */
package cc.topop.sellevan.ui.mine.exchange.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import cc.topop.sellevan.R

class ExchangeProgressBar(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    /**
     * Set only by onSizeChanged, so it stays zero until the first layout pass.
     */
    var mWidth = 0
    var mHeight = 0
    /**
     * draw paints nothing while this is 2 or less. onMeasure and the cell-width fallback also read
     * it.
     */
    var mNodeCount = 0
    /**
     * Overwritten by draw with the pair of thresholds that brackets the current experience. It
     * keeps its previous value when no such pair is found.
     */
    var mCurrentNodeData: ExchangeNodeData? = null
    var mNextNodeData: ExchangeNodeData? = null
    var mCurrentExperience: Int = 0
    var mOnScrollNextPositionChangeListener: OnScrollNextPositionChangeListener? = null
    var mProgressTextColor: Int = Color.parseColor("#333333")
    var mProgressBgTextColor: Int = Color.parseColor("#8f8f8f")
    var mProgressColor: Int = Color.parseColor("#FF7979")
    var mProgressBgColor: Int = Color.parseColor("#FFD2D2")
    var mSubNodeColor: Int = Color.parseColor("#ffffff")
    var mExchangeItemDatas = ArrayList<ExchangeNodeData>()


    var mTextPaint = TextPaint()
    var mProgressBgRectF = RectF()
    var mProgressRectF = RectF()
    var mProgressPaint = Paint()
    var mProgressBgPaint = Paint()
    var mNodePaint = Paint()
    /**
     * Half of each width is reserved at the left and right ends so that the first and last labels,
     * centred on their nodes, stay inside the view.
     */
    var mFirstTextWidth = 0f
    var mLastTextWidth = 0f
    var mNodeSize = 0f
    var mProgressBgHeight = 0f
    var mTextSize = 0f
    var mTextMarginTop = 0
    /**
     * Horizontal distance between node centres. It comes from the attribute, falling back to 200
     * px, and draw derives it only when it is zero.
     */
    var mCellWidth = 0

    /**
     * Attribute dimensions arrive in pixels with the fallbacks shown. The TypedArray must be
     * recycled after reading.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ExchangeProgressBar)
        mNodeSize = typedArray.getDimension(R.styleable.ExchangeProgressBar_exchange_pro_node_size, 200f)
        mProgressBgHeight = typedArray.getDimension(R.styleable.ExchangeProgressBar_exchange_pro_bg_height, 150f)
        mTextSize = typedArray.getDimension(R.styleable.ExchangeProgressBar_exchange_pro_text_size, 15f)
        mTextMarginTop = typedArray.getDimension(R.styleable.ExchangeProgressBar_exchange_pro_text_margin_top, 15f).toInt()
        mCellWidth = typedArray.getDimension(R.styleable.ExchangeProgressBar_exchange_pro_cell_width, 200f).toInt()
        typedArray.recycle()

        mTextPaint.isAntiAlias = true
        mTextPaint.textSize = mTextSize


        mProgressPaint.isAntiAlias = true
        mProgressPaint.strokeWidth = 1f
        mProgressPaint.color = mProgressColor


        mProgressBgPaint.isAntiAlias = true
        mProgressBgPaint.strokeWidth = 1f
        mProgressBgPaint.color = mProgressBgColor

        mNodePaint.isAntiAlias = true
        mNodePaint.strokeWidth = 1f
        mNodePaint.color = mProgressColor
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (mNodeCount <= 2) {
            return
        }
        // With width 1000, no padding, zero label widths and 5 nodes, the cell width becomes 1000
        // / 4 = 250. It is stored, so later draws reuse it even if the width changes.
        if (mCellWidth == 0) {
            val w = (mWidth - paddingLeft - paddingRight - mFirstTextWidth.toInt() / 2 - mLastTextWidth.toInt() / 2)
            mCellWidth = w / (mNodeCount - 1)
        }
        var mCurrentX = 0
        var mNextIndex = 0
        val startX = mFirstTextWidth / 2 + paddingLeft
        val endX = mWidth - mLastTextWidth / 2 - paddingRight
        // Centres the bar on the node circles: with node size 200 and bar height 150, the bar top
        // is 25 plus paddingTop.
        var progressTop = 0 + (mNodeSize - mProgressBgHeight) / 2 + paddingTop
        var progressBottom = progressTop + mProgressBgHeight
        // Looks for the index i whose threshold is at or below the current experience while the
        // next threshold is above it. This assumes thresholds rise with index.
        for ((i, data) in mExchangeItemDatas.withIndex()) {
            if (mCurrentExperience >= data.experience) {
                if (i + 1 < mExchangeItemDatas.size) {
                    val nextData = mExchangeItemDatas[i + 1]
                    if (mCurrentExperience < nextData.experience) {
                        mCurrentNodeData = data
                        mNextNodeData = nextData
                        println("mCurrentData =$mCurrentNodeData ,mNextData = $mNextNodeData")
                        val rValue = (mNextNodeData?.experience ?: 0) - (mCurrentNodeData?.experience
                                ?: 0)
                        val matchValue = if (rValue == 0) {
                            mCellWidth
                        } else {
                            // Integer interpolation inside the segment: with cell 200, thresholds
                            // 100 and 300 and experience 200, this gives 200 * 100 / 200 = 100 px.
                            mCellWidth * (mCurrentExperience - (mCurrentNodeData?.experience ?: 0)) / rValue
                        }
                        // Fill end = left edge + whole cells passed + fraction of the current
                        // cell.
                        mCurrentX = startX.toInt() + (mCellWidth * i) + matchValue
                        println("mCurrentX =$mCurrentX ,mWidth = $mWidth ,mCellWidth =$mCellWidth ,mNextIndex${i + 1}")
                        if (rValue == 0) {
                            // equal thresholds: keep looking for a later segment
                            mNextIndex = i + 1
                        } else {
                            mNextIndex = i + 1
                            break
                        }
                    }
                }
            }
        }
        // No bracketing pair was found. When the experience has reached the last threshold, the
        // fill stops at the last node centre, and that node becomes the scroll target.
        if (mCurrentX == 0) {
            if (mCurrentExperience >= mExchangeItemDatas.last().experience) {
                if (mNextIndex == 0) {
                    mCurrentX = startX.toInt() + (mCellWidth * (mExchangeItemDatas.size - 1))
                    mNextIndex = mExchangeItemDatas.size - 1
                }
           }
        }
        // The background always spans the full track, regardless of progress.
        mProgressBgRectF.left = startX
        mProgressBgRectF.right = endX
        mProgressBgRectF.top = progressTop
        mProgressBgRectF.bottom = progressBottom
        canvas?.drawRect(mProgressBgRectF, mProgressBgPaint)

        println("progressTop =$progressTop ,progressBottom = $progressBottom ,mProgressBgHeight =$mProgressBgHeight")
        println("second  - mCurrentX =$mCurrentX ,mWidth = $mWidth ,mCellWidth =$mCellWidth ,mNextIndex= $mNextIndex")
        mProgressRectF.left = startX
        // A zero X means nothing matched, for example experience below the first threshold, so the
        // fill collapses to zero width.
        mProgressRectF.right = if (mCurrentX == 0) {
            startX
        } else {
            mCurrentX.toFloat()
        }
        mProgressRectF.top = progressTop
        mProgressRectF.bottom = progressBottom
        canvas?.drawRect(mProgressRectF, mProgressPaint)

        val circleCY = mNodeSize / 2 + paddingTop

        val circleR1 = mNodeSize / 2
        // Reached nodes become rings of thickness mProgressBgHeight / 2: with sizes 200 and 150,
        // the radii are 100 and 25.
        val circleR2 = circleR1 - mProgressBgHeight / 2
        for ((index, data) in mExchangeItemDatas.withIndex()) {
            // Node centres step from startX by whole cells and do not depend on endX, so the last
            // node sits on the bar end only when the cell width fits it.
            val circleCX = mCellWidth * index + startX
            val currentTextWidth = mTextPaint.measureText(data.label)
            // Reached nodes get a coloured ring with a white centre and a dark label. The others
            // get a solid pale circle and a grey label.
            if (mCurrentExperience >= data.experience) {
                mNodePaint?.color = mProgressColor
                canvas?.drawCircle(circleCX, circleCY, circleR1, mNodePaint)
                mNodePaint?.color = mSubNodeColor
                canvas?.drawCircle(circleCX, circleCY, circleR2, mNodePaint)
                mTextPaint.color = mProgressTextColor
                // The label baseline sits below the node by the text margin plus the font's bottom
                // metric.
                canvas?.drawText(data.label, circleCX - currentTextWidth / 2
                        , mNodeSize + mTextPaint.fontMetrics.bottom + mTextMarginTop + paddingTop, mTextPaint)
            } else {
                mNodePaint?.color = mProgressBgColor
                canvas?.drawCircle(circleCX, circleCY, circleR1, mNodePaint)
                mTextPaint.color = mProgressBgTextColor
                canvas?.drawText(data.label, circleCX - currentTextWidth / 2,
                        mNodeSize + mTextPaint.fontMetrics.bottom + mTextMarginTop + paddingTop, mTextPaint)
            }
        }

        // The offset places the next node at the screen centre: startX 50, cell 200, next index 2
        // and screen width 1080 give 450 - 540 = -90. The listener is called on every draw.
        mOnScrollNextPositionChangeListener?.onPositionChange(startX.toInt() + (mCellWidth * mNextIndex) - resources.displayMetrics.widthPixels / 2, when (mNextIndex) {
            0 -> {
                PositionIndexType.First
            }
            mExchangeItemDatas.size - 1 -> {
                PositionIndexType.Last
            }
            else -> {
                PositionIndexType.Default
            }
        })
    }

    /**
     * The measure modes are only logged. The size always comes from content, whatever the parent
     * allows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        println("mode  widthmode = ${(when (widthMode) {
            MeasureSpec.EXACTLY -> {
                "exactly"
            }
            MeasureSpec.AT_MOST -> {
                "at_most"
            }
            MeasureSpec.UNSPECIFIED -> {
                "unspecified"
            }
            else -> {
                "other mode "
            }
        })} --- height mode = ${(when (heightMode) {
            MeasureSpec.EXACTLY -> {
                "exactly"
            }
            MeasureSpec.AT_MOST -> {
                "at_most"
            }
            MeasureSpec.UNSPECIFIED -> {
                "unspecified"
            }
            else -> {
                "other mode "
            }
        })}")

        // With label widths 60 and 80, 5 nodes, cell 200 and no padding: 30 + 40 + 4 * 200 = 870.
        val w = mFirstTextWidth / 2 + mLastTextWidth / 2 + (mNodeCount - 1) * mCellWidth + paddingLeft + paddingRight
        // Height = one text line, the label margin, the node diameter and vertical padding.
        val h = mTextPaint.fontMetrics.let {
            (it.descent - it.ascent)
        } + mTextMarginTop + mNodeSize + paddingTop + paddingBottom
        println("firstItem Width = ${mFirstTextWidth / 2},mlastItem width = ${mLastTextWidth / 2} , w =$w ,mFirstTextWidth= $mFirstTextWidth ,mLastTextWidth=$mLastTextWidth ,mNodeCount=$mNodeCount,mCellWidth=$mCellWidth")
        setMeasuredDimension(w.toInt(), h.toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }
}
