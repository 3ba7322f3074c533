/*
 * Arranges its children in a grid centred in this view, with more columns as the child count
 * grows, and gives itself a fixed size chosen by child count. onMeasure measures every child with
 * the incoming specs and then sets its own size. onLayout then sets columns, gap and rows in that
 * order, because the row count divides by the column count. Each child is placed from its own
 * measured size, so differing child sizes would break the grid steps.
 */
package cc.topop.sellevan.ui.machinebox.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.TLog

class MachineBoxLayoutView
    constructor(context: Context, attributeSet: AttributeSet) : ViewGroup(context, attributeSet) {

    var mColumn = 0
    var mRow = 0
    var childSpace = 0

    init {
        childSpace = if (childCount <= 4) resources.getDimension(R.dimen.dp_8).toInt()
        else resources.getDimension(R.dimen.dp_1).toInt()
    }

    // Column count by child count: up to 4 gives 2, 5–9 gives 3, 10–16 gives 4, more gives 5; even
    // zero children gives 2, so computeRows never divides by zero.
    private fun computeColumns() {
        if (childCount <= 4) {
            mColumn = 2
        } else if (5 <= childCount && childCount <= 9) {
            mColumn = 3
        } else if (10 <= childCount && childCount <= 16) {
            mColumn = 4
        } else {
            mColumn = 5
        }
    }

    // Ceiling division, e.g. 7 children in 3 columns gives 7 / 3 = 2, plus 1 for the remainder, so
    // mRow = 3.
    private fun computeRows() {
        if (childCount % mColumn == 0) {
            mRow = childCount / mColumn
        } else {
            mRow = childCount / mColumn + 1
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    var pTop = 0
    var pLeft = 0
    var pRight = 0
    var pBottom = 0

    // Rerun in onLayout because init sees the child count at construction time, before children
    // are added.
    private fun updateChildSpace() {
        childSpace = if (childCount <= 4) resources.getDimension(R.dimen.dp_8).toInt()
        else resources.getDimension(R.dimen.dp_1).toInt()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        computeColumns()
        updateChildSpace()
        computeRows()
        val length = childCount - 1
        var x = 0 //列号
        var y = 0 //行号
        for (i in 0..length) {
            val childView: View? = getChildAt(i)
            childView?.run {
                val childWidth = measuredWidth
                val childHeight = measuredHeight
                // x is the 1-based column and y the 1-based row; an index that is a multiple of
                // mColumn starts a new row, e.g. with 3 columns index 3 gets x = 1, y = 2.
                x++
                if ((i) % mColumn == 0) {
                    x = 1
                    y++
                }
                //计算本行左侧留白，使本行水平居中
                if (y == mRow) {
                    TLog.d("last_row_size", "最后一行的个数 = ${childCount - (mRow - 1) * mColumn}")
                    // Only the last row can be short, so it is centred on its own count: 7
                    // children in 3 columns leave 7 - 2*3 = 1 child, with a gap on each side.
                    val lastRowCount = childCount - (mRow - 1) * mColumn
                    pLeft =
                        ((this@MachineBoxLayoutView.measuredWidth - lastRowCount * childWidth - childSpace * (lastRowCount + 1))) / 2
                } else {
                    pLeft =
                        ((this@MachineBoxLayoutView.measuredWidth - mColumn * childWidth - childSpace * (mColumn + 1))) / 2
                }
                pTop =
                    ((this@MachineBoxLayoutView.measuredHeight - mRow * childHeight - childSpace * (mRow + 1))) / 2
                // Left edge is the margin plus x gaps plus the widths of the x - 1 children before
                // it.
                val currentLeft = pLeft + childSpace * x + childWidth * (x - 1)
                val currentTop = pTop + childSpace * y + childHeight * (y - 1)
                layout(currentLeft, currentTop, currentLeft + childWidth, currentTop + childHeight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val sixTeenWidth = resources.getDimension(R.dimen.px_302).toInt()
        val sixTeenHeight = resources.getDimension(R.dimen.px_295).toInt()


        val eightWidth = resources.getDimension(R.dimen.px_296).toInt()
        val eightHeight = resources.getDimension(R.dimen.px_296).toInt()

        val lessWidth = resources.getDimension(R.dimen.px_292).toInt()
        val lessHeight = resources.getDimension(R.dimen.px_228).toInt()
        // The incoming specs are ignored: 20 or 25 children use px_302 by px_295, exactly 16 use
        // px_296 square, and any other count uses px_292 by px_228.
        if (childCount == 20 || childCount == 25) {
            setMeasuredDimension(sixTeenWidth, sixTeenHeight)
        } else if (childCount == 16) {
            setMeasuredDimension(eightWidth, eightHeight)
        } else {
            setMeasuredDimension(lessWidth, lessHeight)
        }
    }
}
