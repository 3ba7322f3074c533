/*
 * Sizes and spaces the cells of a three-column grid and draws black vertical strips beside them.
 * getItemOffsets fixes the width of each single-span cell and gives it a top gap and a left gap
 * that depends on its column. onDraw then runs over the attached children and paints strips at the
 * screen edges, based on each child's span size and column. Both methods read span data from the
 * GridLayoutManager's spanSizeLookup, so the same lookup decides layout and drawing.
 */
package cc.topop.sellevan.common.utils.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * lineWidth is the strip thickness in pixels and marignWidth is the gap between cells. Both are
 * used unchanged for offsets and strip bounds.
 */
class GridItemDecorationForYifanDetail constructor(
    val lineWidth: Int,
    val marignWidth: Int
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as RecyclerView.LayoutParams
        // The cast throws ClassCastException if the RecyclerView has any layout manager other than
        // GridLayoutManager.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val position = params.viewLayoutPosition

        val spanCount = layoutManager.spanCount
        val itemSpanCount = layoutManager.spanSizeLookup.getSpanSize(position)
        val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)

        // Adapter position 0 returns before the width override and keeps zero offsets.
        if (position == 0)
            return

        if (itemSpanCount == 1){
            // With a 1080 px screen and a 30 px margin, this gives (1080 - 120) / 3 = 320 px,
            // forced onto every single-span cell.
            val width = (view.resources.displayMetrics.widthPixels - marignWidth * 4) / 3
            view.layoutParams.width = width
            when(spanIndex){
                0 -> {
                    // With a 30 px margin and a 4 px line, the left offsets are 32 for column 0,
                    // 28 for column 1 and 2 for column 2. Other span indexes get no offset.
                    outRect.set(marignWidth + lineWidth/2, marignWidth, 0, 0)
                }
                1 -> {
                    outRect.set(marignWidth - lineWidth/2, marignWidth, 0, 0)
                }
                2 -> {
                    outRect.set( lineWidth/2, marignWidth, 0, 0)
                }
            }
        }

        // Full-width items (span size 3) get no offsets.
        if (itemSpanCount == 3){
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val layoutManager = parent.layoutManager as GridLayoutManager
        val itemCount = parent.childCount
        // A new black drawable is created on every draw pass.
        val mDivider = ColorDrawable(Color.BLACK)
        for (i in 0 until itemCount) {
            val view = parent.getChildAt(i)
            val params = parent.getChildAt(i).layoutParams as RecyclerView.LayoutParams
            var position = params.viewLayoutPosition

            val spanCount = layoutManager.spanCount
            val itemSpanCount = layoutManager.spanSizeLookup.getSpanSize(position)
            val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
            if (itemSpanCount == 1){
                when(spanIndex){
                    1, 0 -> {
                        // The top is raised by marignWidth so the strip also covers the gap above
                        // the cell.
                        mDivider.setBounds( 0,view.top - marignWidth , lineWidth, view.bottom)
                        mDivider.draw(c)

                        // ++position looks at the next adapter position. If that item is
                        // full-width, this cell closes its row, so a strip is also drawn at the
                        // right screen edge.
                        if (layoutManager.spanSizeLookup.getSpanSize(++position) == 3){
                            mDivider.setBounds( parent.context.resources.displayMetrics.widthPixels - lineWidth,view.top - marignWidth , parent.context.resources.displayMetrics.widthPixels, view.bottom)
                            mDivider.draw(c)
                        }
                    }

                    2 -> {
                        // For column 2 this only sets bounds; the draw below paints them.
                        mDivider.setBounds(parent.context.resources.displayMetrics.widthPixels - lineWidth,view.top - marignWidth , view.right + lineWidth + marignWidth, view.bottom)
                    }
                }
                // This paints whatever bounds were set last, so for columns 0 and 1 the last strip
                // is painted a second time.
                mDivider.draw(c)
            }

            if (itemSpanCount == 3){
                mDivider.setBounds(0,view.top , lineWidth, view.bottom)
                mDivider.draw(c)

                // Full-width items get one strip at the left edge and one past their right edge.
                mDivider.setBounds(view.right - lineWidth,view.top , view.right + lineWidth + marignWidth, view.bottom)
                mDivider.draw(c)
            }
        }
    }
}
