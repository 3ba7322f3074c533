/*
 * Returns the first and last visible item positions of a RecyclerView as a Pair, read from its
 * linear or grid layout manager.
 */
package cc.topop.sellevan.common.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecycleViewManagerUtils {

    /**
     * 获取可视range
     */
    fun getVisibleFirstAndLastPosition(rvdata:RecyclerView):  Pair<Int, Int> {
        val layoutManager = rvdata.layoutManager
        val lastVisibleItemPosition: Int
        val firstVisibleItemPosition: Int
        // GridLayoutManager is a subclass of LinearLayoutManager, so both branches produce the
        // same kind of result. When nothing is visible, the finders return
        // RecyclerView.NO_POSITION, giving (-1, -1).
        firstVisibleItemPosition = when (layoutManager) {
            is GridLayoutManager -> {
                val manager = layoutManager
                lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                manager.findFirstVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                val manager = layoutManager
                lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                manager.findFirstVisibleItemPosition()
            }
            else -> {
                // Any other layout manager, or none at all, yields a fixed (0, 1) instead of a
                // measured range.
                lastVisibleItemPosition = 1
                0
            }
        }
        return Pair(firstVisibleItemPosition,lastVisibleItemPosition)
    }
}
