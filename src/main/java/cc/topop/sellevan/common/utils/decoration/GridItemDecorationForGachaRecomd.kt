/*
 * Draws the same right-side strip as the filter decoration, for a grid whose adapter position 0
 * and last position get no offsets. Position 1 is the first right-column item. getItemOffsets
 * picks the insets from isLastColumn, which works on adapter positions. drawVertical instead picks
 * strips from the span that getSpan reports. A full-width item at position 1 has its strip pushed
 * down with a dark top line, and a full-width last item keeps a dark bottom line. There is no
 * header flag and no subclass hook.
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
 * 推荐区域
 */
class GridItemDecorationForGachaRecomd(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Logs under the filter decoration's class name.
     */
    private var TAG = GridItemDecorationForGachaFilter::class.java.name
    private val mGeBgWidth: Int
    private val mGeLineWidth: Int
    private val mRtGeDistance: Int
    private val mBlackPaint: Paint
    private val mYellowPaint: Paint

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

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val itemPosition = params.viewLayoutPosition // 该item在所有item中的索引
            val span: Item = getSpan(parent, child)
            val isLastColumn = span.spanSize == 2 || span.spanIndex == 1
            // Adapter item count; the --end below turns it into the last index before comparing.
            var end = parent.adapter?.itemCount ?: 0
            Log.e(TAG, "GridItemDecorationForGachaFrag drawVertical itemPosition = $itemPosition isLastColumn = $isLastColumn  spanSize = ${span.spanSize} spanIndex = ${span.spanIndex} itemCount = $end")
            // Nothing is skipped here, so a full-width last item also gets a strip.
            if (isLastColumn) {
                val childLeft = 0f + child.right
                var childTop = 0f + child.top
                val childRight = childLeft + mGeBgWidth
                var childBottom = 0f + child.bottom
                // Tested by adapter position, so only position 1 gets the mRtGeDistance gap,
                // whatever its child index is.
                if (span.spanSize == 2 && itemPosition == 1) childTop += mRtGeDistance
                canvas.drawRect(childLeft, childTop, childRight, childBottom, mBlackPaint)
                if (span.spanSize == 2 && itemPosition == 1) childTop += mGeLineWidth // 上面占一个位置, 所以要从第2个位置开始绘制
                if (span.spanSize == 2 && itemPosition == --end) childBottom -= mGeLineWidth // 最后一个整行item底部留出线宽
                canvas.drawRect(childLeft, childTop, childRight - mGeLineWidth, childBottom, mYellowPaint)
            }
        }
    }

    private fun getSpan(parent: RecyclerView, child: View): Item {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val position = params.viewLayoutPosition // 该item在所有item中的索引
        val span = Item(1, 1, 0, position)
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val sizeLookup = layoutManager.spanSizeLookup
                val spanCount = layoutManager.spanCount
                val spanSize = sizeLookup.getSpanSize(position)
                val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
                span.spanSize = spanSize
                span.spanCount = spanCount
                span.spanIndex = spanIndex
            }
            is StaggeredGridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val layoutParams = child.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val spanIndex: Int = layoutParams.spanIndex
                span.spanIndex = spanIndex
                span.spanCount = spanCount
                span.spanSize = 1
            }
        }
        return span
    }

    /**
     * Returns -1 under other layout managers; the result is only logged.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        return when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanCount
            }
            is StaggeredGridLayoutManager -> {
                layoutManager.spanCount
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Positions 0, 1 and count - 2 are always right column, and the rest go by odd parity. With 10
     * items, positions 0, 1, 3, 5, 7, 8 and 9 are right column, while 2, 4 and 6 are not.
     */
    private fun isLastColumn(itemPosition: Int, count: Int): Boolean {
        return if (itemPosition == 0) {
            true
        } else if (itemPosition == 1) {
            true
        } else if (itemPosition == (count - 2)) {
            true
        } else {
            itemPosition % 2 == 1
        }

    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val params = view.layoutParams as RecyclerView.LayoutParams
        val itemPosition = params.viewLayoutPosition // 该item在所有item中的索引
        val spanCount = getSpanCount(parent)
        val childCount = parent.adapter?.itemCount ?: 0
        // Position 0 and the last position return here with zero offsets before isLastColumn is
        // consulted.
        if (itemPosition == 0 || itemPosition == (childCount - 1)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val isLastColumn = isLastColumn(itemPosition, childCount)
        val left = -mGeBgWidth / 2
        val right = mGeBgWidth
        Log.e(TAG, "getItemOffsets isLastColumn = $isLastColumn  itemPosition = $itemPosition spanCount = $spanCount")
        // With mGeBgWidth 16, position 3 gets left -8 and right 16, position 1 gets 0 and 16, and
        // position 2 gets 0 and 8.
        if (isLastColumn){
            outRect.set(if (itemPosition == 1) 0 else left, 0, right, 0)
        }else{
            outRect.set(0, 0, mGeBgWidth/2, 0)
        }


    }

    /**
     * Strips are drawn after the children, on top of item content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(c, parent)
    }

    inner class Item(var spanCount: Int, var spanSize: Int, var spanIndex: Int, var position: Int)
}
