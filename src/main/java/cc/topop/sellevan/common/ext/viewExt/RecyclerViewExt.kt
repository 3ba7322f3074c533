/*
 * RecyclerView helpers that need a LinearLayoutManager, since the cast throws for any other layout
 * manager.
 */
package cc.topop.sellevan.common.ext.viewExt

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 拓展方法: 是否滑动到底部
 */
fun RecyclerView.judgeSlideBottom(): Boolean {
    val manager = layoutManager as LinearLayoutManager
    val lastVisibleItem = manager.findLastVisibleItemPosition()
    val visibleItemCount: Int = manager.childCount
    val totalItemCount: Int = manager.itemCount
    // With 10 items, this is true only when item 9 is visible, and an empty list gives false.
    return visibleItemCount > 0 && lastVisibleItem == totalItemCount - 1
}

/**
 * recycleView 滑动到某个Position
 */
fun RecyclerView.moveToPosition(pos :Int){
    val manager = layoutManager as LinearLayoutManager
    val firstItem: Int = manager.findFirstVisibleItemPosition()
    val lastItem: Int = manager.findLastVisibleItemPosition()
    when {
        pos <= firstItem -> {
            scrollToPosition(pos)
        }
        // A target already on screen is scrolled by its child's top offset so it lands at the top,
        // while targets outside the visible range go through scrollToPosition.
        pos <= lastItem -> {
            val top: Int = getChildAt(pos - firstItem).top
            scrollBy(0, top)
        }
        else -> {
            scrollToPosition(pos)
        }
    }
}
