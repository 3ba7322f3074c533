/*
 * Draws a row of rounded slots as a progress bar, with slots below mCurrentCount painted in a
 * fading gradient and the rest in a two-tone vertical fill. onMeasure stores the spec sizes,
 * setData stores the filled count and invalidates, and every onDraw rebuilds both tab lists with
 * initRectFs before painting them. All background tabs are painted first and all content tabs
 * after them, so the content always sits on top. One Paint is shared by every draw, so its color
 * and shader are reset before each pass.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.TLog

class MachinePawProgress(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    /**
     * Set from the measure spec sizes in onMeasure. initRectFs builds nothing while mWidth is 0.
     */
    var mHeight = 0
    var mWidth = 0
    private val mPaint = Paint()


    //默认18个格子
    var mCount = 18
    /**
     * Number of filled slots. Slot i is filled when i < mCurrentCount, so 0 or less fills none and
     * mCount or more fills all.
     */
    var mCurrentCount = 18
    /**
     * Both lists are cleared and refilled on every draw, so they only hold the current layout.
     */
    var mBgTabs = arrayListOf<PawProgressTab>()
    var mContentTabs = arrayListOf<PawProgressTab>()

    //右侧留出的一部分空间
    var mRightSpace = 0

    //进度距离两边的间隙
    var leftGapIn = 0
    /**
     * Inset that content tabs keep from the top and bottom of the view, and from the outer ends of
     * the bar, so a rim of the background shows around them.
     */
    var mStrokeWidth = 0
    var rightGapIn = 0

    init {
        mPaint.isAntiAlias = true
        mRightSpace = resources.getDimension(R.dimen.dp_18).toInt()
        leftGapIn = resources.getDimension(R.dimen.dp_4).toInt()
        mStrokeWidth = resources.getDimension(R.dimen.dp_3).toInt()
        //右侧的间隙
        rightGapIn = leftGapIn
    }

    //初始化进度条BUI
    private fun initRectFs() {
        // Before the first measure the width is 0, so both lists stay empty and onDraw paints
        // nothing.
        if (mWidth > 0) {
            mBgTabs.clear()
            mContentTabs.clear()
            // Integer slot width. For example, with mWidth 378 and mRightSpace 18 each of 18 slots
            // is 20 px. mCount must be above 0 for this division.
            val width = (mWidth - mRightSpace) / mCount
            val commonConner = resources.getDimension(R.dimen.dp_100)
            val smallConner = resources.getDimension(R.dimen.dp_2)
            val littleStrokeConner = resources.getDimension(R.dimen.dp_3)
            for (i in 0 until mCount) {
                val left = leftGapIn + width * i
                val right = leftGapIn + width + width * i
                // The first slot gets an extra fully rounded tab starting at x 0. The regular
                // small-radius tab for the same slot is still added below, so the first slot holds
                // two tabs in each list.
                if (i == 0) {
                    mBgTabs.add(
                        PawProgressTab(
                            RectF((0).toFloat(), 0f, width.toFloat(), mHeight.toFloat()),
                            commonConner,
                            commonConner,
                            commonConner,
                            commonConner,
                        )
                    )
                    // This extra tab counts as filled whenever any slot is filled. Only the empty
                    // case sets the two-tone colors here.
                    if (mCurrentCount > 0) {
                        mContentTabs.add(
                            PawProgressTab(
                                RectF(
                                    mStrokeWidth.toFloat(),
                                    mStrokeWidth.toFloat(),
                                    (width - mStrokeWidth).toFloat(),
                                    mHeight.toFloat() - mStrokeWidth
                                ),
                                commonConner,
                                commonConner,
                                commonConner,
                                commonConner,
                            )
                        )
                    } else {
                        mContentTabs.add(
                            PawProgressTab(
                                RectF(
                                    mStrokeWidth.toFloat(),
                                    mStrokeWidth.toFloat(),
                                    (width - mStrokeWidth).toFloat(),
                                    mHeight.toFloat() - mStrokeWidth
                                ),
                                commonConner,
                                commonConner,
                                commonConner,
                                commonConner,
                            ).apply {
                                topColor = Color.parseColor("#D3D3D3")
                                bottomColor = Color.parseColor("#ABABAB")
                            }
                        )
                    }
                } else if (i == mCount - 1) {
                    // The last slot's extra tab reaches rightGapIn past its right edge, so the
                    // bar's right end is rounded like its left end.
                    mBgTabs.add(
                        PawProgressTab(
                            RectF(
                                left.toFloat(), 0f, right.toFloat() + rightGapIn, mHeight.toFloat()
                            ), commonConner, commonConner, commonConner, commonConner,
                        )
                    )
                    // This extra tab is filled only when mCurrentCount equals mCount exactly. A
                    // larger count still gets the two-tone colors on this tab.
                    if (mCurrentCount == mCount) {
                        //最后一个块
                        mContentTabs.add(
                            PawProgressTab(
                                RectF(
                                    left.toFloat(),
                                    0 + mStrokeWidth.toFloat(),
                                    (right.toFloat() + rightGapIn - mStrokeWidth),
                                    mHeight.toFloat() - mStrokeWidth
                                ),
                                commonConner,
                                commonConner,
                                commonConner,
                                commonConner,
                            ).apply {
                                // The alpha step uses integer division. With 18 slots the step is
                                // 14, so the last slot (i = 17) fades from alpha 238 to 252.
                                val step = 255 / mCount
                                startColor = Color.argb(step * i, 255, 136, 130)
                                endColor = Color.argb(step * (i + 1), 255, 136, 130)
                            }
                        )
                    } else {
                        mContentTabs.add(
                            PawProgressTab(
                                RectF(
                                    left.toFloat(),
                                    0 + mStrokeWidth.toFloat(),
                                    (right.toFloat() + rightGapIn - mStrokeWidth),
                                    mHeight.toFloat() - mStrokeWidth
                                ),
                                commonConner,
                                commonConner,
                                commonConner,
                                commonConner,
                            ).apply {
                                topColor = Color.parseColor("#D3D3D3")
                                bottomColor = Color.parseColor("#ABABAB")
                            }
                        )
                    }
                }
                // Every slot, including the first and last, also gets a small-radius background
                // tab from left to right.
                mBgTabs.add(
                    PawProgressTab(
                        RectF(left.toFloat(), 0f, right.toFloat(), mHeight.toFloat()),
                        smallConner,
                        smallConner,
                        smallConner,
                        smallConner
                    )
                )
                // Only the first and last slots are inset by mStrokeWidth on their outer side.
                // Inner slots touch each other so the filled run looks continuous.
                val contentTab = if (i == 0) {

                    PawProgressTab(
                        RectF(
                            left.toFloat() + mStrokeWidth,
                            0 + mStrokeWidth.toFloat(),
                            right.toFloat(),
                            mHeight.toFloat() - mStrokeWidth
                        ),
                        littleStrokeConner,
                        littleStrokeConner,
                        littleStrokeConner,
                        littleStrokeConner,
                    )
                } else if (i == mCount - 1) {
                    PawProgressTab(
                        RectF(
                            left.toFloat(),
                            0 + mStrokeWidth.toFloat(),
                            right.toFloat() - mStrokeWidth,
                            mHeight.toFloat() - mStrokeWidth
                        ),
                        littleStrokeConner,
                        littleStrokeConner,
                        littleStrokeConner,
                        littleStrokeConner,
                    )
                } else {
                    PawProgressTab(
                        RectF(
                            left.toFloat(),
                            0 + mStrokeWidth.toFloat(),
                            right.toFloat(),
                            mHeight.toFloat() - mStrokeWidth
                        ),
                        littleStrokeConner,
                        littleStrokeConner,
                        littleStrokeConner,
                        littleStrokeConner,
                    )
                }
                // Filled slots get increasing alpha. For example, with step 14, slot 3 runs from
                // alpha 42 to 56, so the fill grows stronger toward the right.
                if (i < mCurrentCount) {
                    val step = 255 / mCount
                    contentTab.startColor = Color.argb(step * i, 255, 136, 130)
                    contentTab.endColor = Color.argb(step * (i + 1), 255, 136, 130)
                } else {
                    contentTab.topColor = Color.parseColor("#D3D3D3")
                    contentTab.bottomColor = Color.parseColor("#ABABAB")
                }
                mContentTabs.add(
                    contentTab
                )
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Rebuilding here means any change to mCurrentCount, mCount or the size shows on the next
        // draw without extra bookkeeping.
        initRectFs()
        mPaint.color = Color.parseColor("#E8E8E8")
        // The paint is shared, so the shader left over from the last content tab must be cleared
        // before the flat background pass.
        mPaint.shader = null
        mBgTabs.forEach {
            // The corner radii are read from topLeftRadius and bottomRightRadius as the x and y
            // radius.
            canvas.drawRoundRect(
                it.rectF,
                it.topLeftRadius,
                it.bottomRightRadius,
                mPaint
            )
        }
        val iterator = mContentTabs.iterator()
        while (iterator.hasNext()) {
            val gradientTab = iterator.next()
            // Each content tab is first filled with a flat color. A tab with no colors set keeps
            // only this fill.
            mPaint.color = Color.parseColor("#FFCC48")
            mPaint.shader = null
            canvas.drawRoundRect(
                gradientTab.rectF,
                gradientTab.topLeftRadius,
                gradientTab.bottomRightRadius,
                mPaint
            )
            //画渐变
            val startColor = gradientTab.startColor
            val endColor = gradientTab.endColor
            val solidTopColor = gradientTab.topColor
            val solidBottomColor = gradientTab.bottomColor
            // Start and end colors give a diagonal gradient from the top-left to the bottom-right
            // corner. Top and bottom colors give a vertical one, because both x values are
            // rectF.left.
            if (startColor != null && endColor != null) {
                mPaint.shader = LinearGradient(
                    gradientTab.rectF.left,
                    gradientTab.rectF.top,
                    gradientTab.rectF.right,
                    gradientTab.rectF.bottom,
                    startColor,
                    endColor,
                    Shader.TileMode.REPEAT
                )
                // This pass uses topRightRadius as the y radius, unlike the base pass above.
                canvas.drawRoundRect(
                    gradientTab.rectF,
                    gradientTab.topLeftRadius,
                    gradientTab.topRightRadius,
                    mPaint
                )
            } else if (solidTopColor != null && solidBottomColor != null) {
                mPaint.shader = LinearGradient(
                    gradientTab.rectF.left,
                    gradientTab.rectF.top,
                    gradientTab.rectF.left,
                    gradientTab.rectF.bottom,
                    solidTopColor,
                    solidBottomColor,
                    Shader.TileMode.REPEAT
                )
                canvas.drawRoundRect(
                    gradientTab.rectF,
                    gradientTab.topLeftRadius,
                    gradientTab.topRightRadius,
                    mPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the raw spec sizes, not the measured dimension, so wrap_content gets whatever size
        // the parent offers.
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
        TLog.d("view_progress_paw", "width = $mWidth")
    }

    /**
     * Adds nothing to View. The sizes used for layout come from onMeasure.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Only stores the count. initRectFs reads it again on the redraw that invalidate schedules.
     */
    fun setData(currentCount: Int) {
        mCurrentCount = currentCount
        invalidate()
    }

}
