/*
 * Splits each column gap between the two neighbouring cells so every cell loses equal width; a
 * layout other than GridLayoutManager counts as one column, with one row per position.
 */
package cc.topop.sellevan.common.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cells of a grid: [horizontalSpace] px between columns, [verticalSpace] px
 * between rows; none on the outer edges.
 */
class GridDividerItemDecoration(private val horizontalSpace: Int, private val verticalSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lm = parent.layoutManager as? GridLayoutManager
        val spanCount = lm?.spanCount ?: 1
        val column = lm?.spanSizeLookup?.getSpanIndex(position, spanCount) ?: 0
        val row = lm?.spanSizeLookup?.getSpanGroupIndex(position, spanCount) ?: position
        outRect.left = column * horizontalSpace / spanCount
        // With 3 columns and 30 px, columns 0, 1, 2 get left 0, 10, 20 and right 20, 10, 0: 20 px
        // off each cell and 30 px per gap.
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
        outRect.top = if (row > 0) verticalSpace else 0
    }
}
