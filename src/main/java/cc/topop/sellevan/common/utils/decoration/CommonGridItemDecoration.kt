/*
 * Sets the horizontal insets of RecyclerView grid and staggered-grid cells so that inner gaps come
 * from mDividerSize and the outer edges from mLeftEditSize and mRightEdgeSize. getItemOffsets asks
 * getSpan for the item's column index, column count and span size, then derives left and right so
 * every cell in a row gets the same total inset. It then hands the rect and span to
 * onSetItemOffsets for subclasses. The size fields are public vars read on each layout pass, so
 * they must be set before the list lays out.
 */
package cc.topop.sellevan.common.utils.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class CommonGridItemDecoration : RecyclerView.ItemDecoration() {
    private var TAG = CommonGridItemDecoration::class.java.name
    var mRightEdgeSize = 0
    var mLeftEditSize = 0
    var mDividerSize = 0
    /**
     * When true, position 0 gets no horizontal inset.
     */
    var mIsHaveHeader = false

    init {
        Log.e(TAG, "mGeBgWidth = " + mRightEdgeSize)
    }

    /**
     * Assumes every item spans one column, e.g. spanCount 3, position 5 gives 5 % 3 == 2, which is
     * the last column.
     */
    fun isLastColumn(itemPosition: Int, childCount: Int, spanCount: Int): Boolean {
        return itemPosition % spanCount == spanCount - 1
    }

    /**
     * 计算spanCount
     */
    private fun getSpan(parent: RecyclerView, view: View): Item {
        val layoutParams: RecyclerView.LayoutParams =
            view.layoutParams as RecyclerView.LayoutParams
        val position: Int = layoutParams.viewLayoutPosition
        // Other layout managers keep this default of one column, so getItemOffsets gives left the
        // full mLeftEditSize.
        var span = Item(1, 1, 0, position)
        val layoutManager = parent.layoutManager

        if (layoutManager is GridLayoutManager) {
            val gridLayoutManager: GridLayoutManager = layoutManager
            val spanSizeLookup: GridLayoutManager.SpanSizeLookup =
                gridLayoutManager.spanSizeLookup
            val spanCount = gridLayoutManager.spanCount
            val spanSize: Int = spanSizeLookup.getSpanSize(position)
            val spanIndex: Int = gridLayoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
            span.spanSize = spanSize
            span.spanCount = spanCount
            span.spanIndex = spanIndex
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // The column comes from the layout params, which hold the column the item was placed
            // in; spanSize is fixed at 1.
            span.spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            span.spanCount = spanCount
            span.spanSize = 1
        }

        return span
    }

    open fun onSetItemOffsets(outRect: Rect, span: Item) {
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val itemCount: Int = parent.adapter?.itemCount ?: 0
        var span = getSpan(parent, view)
        val spanCount = span.spanCount
        val spanSize = span.spanSize
        val spanIndex = span.spanIndex
        // Total horizontal inset every cell in a row must carry. Example: divider 20, edges 0,
        // spanCount 2 gives 20 - 10 + 0 = 10.
        val perItemTotalOffset = mDividerSize - mDividerSize / spanCount +
                (mLeftEditSize + mRightEdgeSize) / spanCount

        Log.e(TAG, "getItemOffsets   perItemTotalOffset = $perItemTotalOffset" +"  mDividerSize = $mDividerSize" +
                "  mLeftEditSize = $mLeftEditSize" + " mRightEdgeSize = $mRightEdgeSize")


        var left = 0
        var right = 0
        if(mIsHaveHeader && position == 0){
            left = 0
            right = 0
        }else{
            // a single column has no gaps to spread between columns
            left = mLeftEditSize + if (spanCount > 1) spanIndex * (perItemTotalOffset - mLeftEditSize - mRightEdgeSize) / (spanCount - 1) else 0
            // Right takes what is left, so left + right equals perItemTotalOffset in every column.
            right = perItemTotalOffset - left
        }
        Log.e(TAG, "getItemOffsets  left = " +left + " right = " + right + " itemPosition = " + position + " spanIndex = " +spanIndex)
        outRect.set(left, 0, right, 0)
        // Called after outRect is filled, so a subclass can overwrite or add to any side,
        // including top and bottom.
        onSetItemOffsets(outRect, span)
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {}
    /**
     * Mutable holder built by getSpan for each item and passed on to onSetItemOffsets.
     */
    inner class Item constructor(
        var spanCount: Int,
        var spanSize: Int,
        var spanIndex: Int,
        var position: Int){

    }
}
