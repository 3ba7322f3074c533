/*
 * Paints a strip to the right of each item in the right-hand column of a two-span grid, and sets
 * horizontal item offsets to make room for it. getItemOffsets works from the adapter position. It
 * zeroes the offsets for the last item, for the header when mIsHaveHeader is set, or when the
 * interceptGetItemOffsets hook returns true. Otherwise it picks the insets by position parity.
 * onDrawOver hands each attached child to drawVertical, which reads the real span through getSpan
 * and draws a mBlackPaint rect with a narrower mYellowPaint rect on top. The two public flags take
 * effect on the next layout or draw pass.
 */
package cc.topop.sellevan.common.utils.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cc.topop.sellevan.R

/**
 * 普通的扭蛋区
 */
open class GridItemDecorationForGachaFilter(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    protected var TAG = this.javaClass.name
    /**
     * Full strip width in pixels; getItemOffsets splits it into halves between the columns.
     */
    private val mGeBgWidth: Int
    /**
     * Width of the dark edge that the mYellowPaint rect leaves uncovered.
     */
    private val mGeLineWidth: Int
    private val mRtGeDistance: Int
    private val mBlackPaint: Paint
    private val mYellowPaint: Paint
    /**
     * When true, adapter position 0 gets no offsets or strip, and the parity in isLastColumn
     * flips.
     */
    var mIsHaveHeader = false
    var mIsDrawRightTop = true // 控制是否绘制右上角

    init {
        mGeBgWidth = context.resources.getDimension(R.dimen.dp_8).toInt()
        mGeLineWidth = context.resources.getDimension(R.dimen.dp_2).toInt()
        mRtGeDistance = context.resources.getDimensionPixelOffset(R.dimen.dp_6)
        mBlackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = context.resources.getColor(R.color.black)
        }
        mYellowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = context.resources.getColor(R.color.oqs_color_tab_bg)
        }
    }

    /**
     * Walks only the attached children, so i is a child index while itemPosition is the adapter
     * position.
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val itemPosition = params.viewLayoutPosition // 该item在所有item中的索引
            if (mIsHaveHeader && itemPosition == 0) continue
            val span: Item = getSpan(parent, child)
            // Full-width items (span size 2) count as right column, so their strip sits at the
            // right edge of the row.
            val isLastColumn = span.spanSize == 2 || span.spanIndex == 1
            var itemCount = parent.adapter?.itemCount ?: 0
            Log.e(TAG, "GridItemDecorationForGachaFrag drawVertical itemPosition = $itemPosition isLastColumn = $isLastColumn  spanSize = ${span.spanSize} spanIndex = ${span.spanIndex} itemCount = $itemCount")
            // The prefix decrement turns itemCount into the last index, so a full-width last item
            // gets no strip; with 10 items, position 9 is skipped.
            if (span.spanSize == 2 && itemPosition == --itemCount) continue
            if (isLastColumn) {
                val childLeft = 0f + child.right
                var childTop = 0f + child.top
                val childRight = childLeft + mGeBgWidth
                val childBottom = 0f + child.bottom
                // Only a full-width first attached child (the second after a header) is pushed
                // down, and since i is a child index this depends on what is scrolled into view.
                if (mIsDrawRightTop) {
                    if (mIsHaveHeader) {
                        if (span.spanSize == 2 && i == 1) childTop += mRtGeDistance
                    } else {
                        if (span.spanSize == 2 && i == 0) childTop += mRtGeDistance
                    }
                }
                canvas.drawRect(childLeft, childTop, childRight, childBottom, mBlackPaint)
                if (mIsDrawRightTop) {
                    if (mIsHaveHeader) {
                        if (span.spanSize == 2 && i == 1) childTop += mGeLineWidth // 上面占一个位置, 所以要从第2个位置开始绘制
                    } else {
                        if (span.spanSize == 2 && i == 0) childTop += mGeLineWidth // 上面占一个位置, 所以要从第2个位置开始绘制
                    }
                }
                // This rect is mGeLineWidth narrower than the black one, which leaves a dark line
                // along the right edge.
                canvas.drawRect(childLeft, childTop, childRight - mGeLineWidth, childBottom, mYellowPaint)
            }
        }
    }

    /**
     * The defaults are size 1 and index 0, so under any other layout manager no child counts as
     * right column.
     */
    private fun getSpan(parent: RecyclerView, child: View): Item {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val position = params.viewLayoutPosition // 该item在所有item中的索引
        val span = Item(1, 1, 0, position)
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val lm = layoutManager
            val sizeLookup = lm.spanSizeLookup
            val spanCount = lm.spanCount
            val spanSize = sizeLookup.getSpanSize(position)
            val spanIndex = lm.spanSizeLookup.getSpanIndex(position, spanCount)
            span.spanSize = spanSize
            span.spanCount = spanCount
            span.spanIndex = spanIndex
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // The index comes from the view's own staggered layout params, and spanSize is fixed
            // at 1 here.
            val layoutParams = child.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val spanIndex: Int = layoutParams.spanIndex
            span.spanIndex = spanIndex
            span.spanCount = spanCount
            span.spanSize = 1
        }
        return span
    }

    /**
     * Returns -1 for other layout managers; the value is only logged and passed to
     * interceptGetItemOffsets.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            return layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            return layoutManager.spanCount
        }
        return -1
    }

    /**
     * Decides by parity alone: with a header, odd positions are right column; without one, even
     * positions are, including position 0.
     */
    private fun isLastColumn(itemPosition: Int, count: Int): Boolean {
        return if (mIsHaveHeader) {
            itemPosition % 2 == 1
        } else {
            itemPosition % 2 != 1
        }
    }

    /**
     * True for the last adapter position and, with a header, for position 0; these items get zero
     * offsets.
     */
    private fun isNotOffsetRect(itemPosition: Int, count: Int): Boolean {
        return if (itemPosition == (count - 1)) {
            true
        } else if (mIsHaveHeader) {
            itemPosition == 0
        } else {
            false
        }
    }

    /**
     * Drops the negative left inset for the first right-column item: position 0 without a header,
     * or positions 0 and 1 with one.
     */
    private fun processRectLeftDistance(itemPosition: Int, originLeft: Int): Int {
        return if (mIsHaveHeader) {
            if (itemPosition == 0 || itemPosition == 1) {
                0
            } else {
                originLeft
            }
        } else {
            if (itemPosition == 0) {
                0
            } else {
                originLeft
            }
        }
    }

    private fun processRectRightDistance(itemPosition: Int, originRight: Int): Int {
        return if (mIsHaveHeader) {
            if (itemPosition == 0) {
                0
            } else originRight
        } else originRight
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as RecyclerView.LayoutParams
        val itemPosition = params.viewLayoutPosition // 该item在所有item中的索引
        val spanCount = getSpanCount(parent)
        val childCount = parent.adapter?.itemCount ?: 0
        if (isNotOffsetRect(itemPosition, childCount)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // The hook runs after the fixed exclusions and before the parity rule; returning true
        // zeroes every side.
        if (interceptGetItemOffsets(outRect, view, parent, itemPosition, spanCount, childCount)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val isLastColumn = isLastColumn(itemPosition, childCount)
        val left: Int
        val right: Int
        // With mGeBgWidth 16, a right-column item gets left -8 and right 16, and a left-column
        // item gets 0 and 8; top and bottom stay 0.
        if (isLastColumn) {
            left = -mGeBgWidth / 2
            right = mGeBgWidth
        } else {
            left = 0
            right = mGeBgWidth / 2
        }
        Log.e(TAG, "getItemOffsets isLastColumn = $isLastColumn  itemPosition = $itemPosition spanCount = $spanCount")
        outRect.set(processRectLeftDistance(itemPosition, left), 0, processRectRightDistance(itemPosition, right), 0)
    }

    /**
     * Returning false lets every item fall through to the parity rule.
     */
    protected open fun interceptGetItemOffsets(outRect: Rect, view: View, parent: RecyclerView, itemPosition: Int, spanCount: Int, childCount: Int): Boolean {
        return false
    }

    /**
     * Drawn after the children, so the strips cover item content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(c, parent)
    }

    inner class Item(var spanCount: Int, var spanSize: Int, var spanIndex: Int, var position: Int)
}
