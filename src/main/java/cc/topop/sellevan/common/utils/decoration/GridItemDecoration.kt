package cc.topop.sellevan.common.utils.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Equal gaps of [size] px between the columns of a grid (or a list, as one column), painted in
 * [color]. Options: gaps between rows too (hor), a gap above the first row (drawFirstTopLine),
 * gaps on the outer left/right edges (border), and a full-width header at position 0 that gets no
 * gap (head).
 */
class GridItemDecoration private constructor(builder: Builder) : RecyclerView.ItemDecoration() {

    private val size = builder.size
    private val isHor = builder.isHor
    private val isHead = builder.isHead
    private val isBorder = builder.isBorder
    private val isDrawFirstTopLine = builder.isDrawFirstTopLine
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = builder.color
    }

    private class Span(val spanCount: Int, val spanSize: Int, val spanIndex: Int, val rowIndex: Int)

    private fun getSpan(parent: RecyclerView, view: View): Span {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        return when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val lookup = lm.spanSizeLookup
                Span(
                    lm.spanCount,
                    lookup.getSpanSize(position),
                    lookup.getSpanIndex(position, lm.spanCount),
                    lookup.getSpanGroupIndex(position, lm.spanCount)
                )
            }
            is StaggeredGridLayoutManager -> {
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val spanCount = lm.spanCount
                if (lp.isFullSpan) Span(spanCount, spanCount, 0, position)
                else Span(spanCount, 1, lp.spanIndex, position / spanCount)
            }
            else -> Span(1, 1, 0, position)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        if (isHead && position == 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val span = getSpan(parent, view)
        val n = span.spanCount
        val start = span.spanIndex
        val end = span.spanIndex + span.spanSize
        val left: Int
        val right: Int
        if (isBorder) {
            left = size - start * size / n
            right = end * size / n
        } else {
            left = start * size / n
            right = size - end * size / n
        }
        // With a header, the first row of items is the second span group.
        val firstRow = if (isHead) 1 else 0
        val top = if (span.rowIndex <= firstRow && (isDrawFirstTopLine || (isBorder && isHor))) size else 0
        val bottom = if (isHor) size else 0
        outRect.set(left, top, right, bottom)
    }

    /**
     * Paints the gap around each child (between its bounds and its decorated bounds).
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val l = child.left - lp.leftMargin
            val t = child.top - lp.topMargin
            val r = child.right + lp.rightMargin
            val b = child.bottom + lp.bottomMargin
            val dl = lm.getDecoratedLeft(child)
            val dt = lm.getDecoratedTop(child)
            val dr = lm.getDecoratedRight(child)
            val db = lm.getDecoratedBottom(child)
            if (l > dl) c.drawRect(dl.toFloat(), dt.toFloat(), l.toFloat(), db.toFloat(), paint)
            if (dr > r) c.drawRect(r.toFloat(), dt.toFloat(), dr.toFloat(), db.toFloat(), paint)
            if (t > dt) c.drawRect(l.toFloat(), dt.toFloat(), r.toFloat(), t.toFloat(), paint)
            if (db > b) c.drawRect(l.toFloat(), b.toFloat(), r.toFloat(), db.toFloat(), paint)
        }
    }

    class Builder(private val context: Context?) {
        internal var size = 0
        internal var color = 0
        internal var isHor = false
        internal var isHead = false
        internal var isBorder = false
        internal var isDrawFirstTopLine = false

        /** Gap width in px. */
        fun size(size: Int): Builder = apply { this.size = size }

        /** Gap colour (a colour value, not a resource id). */
        fun color(color: Int): Builder = apply { this.color = color }

        /** Gaps between rows as well. */
        fun setHor(isHor: Boolean): Builder = apply { this.isHor = isHor }

        /** Position 0 is a full-width header without gaps. */
        fun setHead(isHead: Boolean): Builder = apply { this.isHead = isHead }

        /** Gaps on the outer left and right edges too. */
        fun setBorder(isBorder: Boolean): Builder = apply { this.isBorder = isBorder }

        /** A gap above the first row. */
        fun setDrawFirstTopLine(isDraw: Boolean): Builder = apply { this.isDrawFirstTopLine = isDraw }

        /** Marks the first row as special (the poster list sets it); the gaps are drawn as for the other rows. */
        fun setSpecialFirstLine(isSpecial: Boolean): Builder = this

        fun build(): GridItemDecoration = GridItemDecoration(this)
    }
}
