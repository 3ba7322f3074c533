/*
 * Draws a solid-colour divider after each RecyclerView item and reserves the space for it. When
 * vertical == 0 the line is lineHeight wide and sits to the right of each item; for any other
 * value it sits below. getItemOffsets reserves the same strip that onDraw paints, and both skip
 * the adapter's last item when isDrawLastItem is false, so offsets and drawing must change
 * together. The margin fields trim the ends of the line and are read on every draw pass.
 */
package cc.topop.sellevan.common.utils.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommonLinearDecoration(val activity: Context, val vertical:Int, val lineHeight: Int, val color: Int) : RecyclerView.ItemDecoration() {
    var lineLeftMargin = 0
    var lineTopMargin = 0
    var lineRightMargin = 0
    var lineBottomMargin = 0

    /**
     *  分割线绘制的边距设置
     */
    var isBottomMarginEnable = false

    /**
     *是否绘制最后一个分割线
     */
    var isDrawLastItem = true
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Returns with outRect still zero from super, so the last adapter item gets no reserved
        // gap.
        if (!isDrawLastItem && state.itemCount - 1 == position) return
        // The offset is set on the right when the line is drawn beside the item, else at the bottom.
        if (vertical == 0) {
            // Kotlin's index-set syntax calls Rect.set(left, top, right, bottom), so this is
            // set(0, 0, lineHeight, 0).
            outRect[0, 0, lineHeight] = 0
        } else {
            // This is set(0, 0, 0, lineHeight), a gap below the item.
            outRect[0, 0, 0] = lineHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // onDraw paints beneath the item views, into the gap that getItemOffsets reserved.
        if (vertical == 0) {
            toDrawHorizontalLine(c, parent, state)
        } else {
            toDrawVerticalLine(c, parent, state)
        }
    }

    fun toDrawHorizontalLine(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val colorDrawable = ColorDrawable(color)
        val childCount = parent.childCount
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int
        // Only attached children are walked, so the work follows the number of items on screen.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // The line fills the reserved strip, e.g. a child whose right is 300 with lineHeight 2
            // gets x from 300 to 302, and the top and bottom follow the child's layout margins.
            left = child.right
            top = child.top + layoutParams.topMargin
            right = child.right + lineHeight
            bottom = child.bottom - layoutParams.bottomMargin
            // This applies to the last child on screen, not to the adapter's last item: only that
            // child's line is inset by lineTopMargin and lineBottomMargin.
            if (isBottomMarginEnable && i == parent.childCount - 1) {
                left = child.right
                top = child.top + lineTopMargin + layoutParams.topMargin
                right = child.right + lineHeight
                bottom = child.bottom - lineBottomMargin - layoutParams.bottomMargin
            }
            // Skips the line of the adapter's last item.
            if (!isDrawLastItem && layoutParams.viewLayoutPosition == state.itemCount - 1) continue
            colorDrawable.setBounds(left, top, right, bottom)
            colorDrawable.draw(c)
        }
    }

    fun toDrawVerticalLine(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val colorDrawable = ColorDrawable(color)
        val childCount = parent.childCount
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            left = child.left + lineLeftMargin + layoutParams.leftMargin
            // The strip sits just below the child, e.g. a child whose bottom is 500 with
            // lineHeight 2 gets y from 500 to 502.
            top = child.bottom
            right = child.right - lineRightMargin - layoutParams.rightMargin
            bottom = child.bottom + lineHeight
            // For the last child on screen, lineLeftMargin and lineRightMargin are dropped, so the
            // line spans the child's width less only its layout margins.
            if (isBottomMarginEnable && i == parent.childCount - 1) {
                left = child.left + layoutParams.leftMargin
                top = child.bottom
                right = child.right - layoutParams.rightMargin
                bottom = child.bottom + lineHeight
            }
            // This is the same last-item skip as in getItemOffsets, so no line is drawn where no
            // gap was reserved.
            if (!isDrawLastItem && layoutParams.viewLayoutPosition == state.itemCount - 1) continue
            colorDrawable.setBounds(left, top, right, bottom)
            colorDrawable.draw(c)
        }
    }
}
