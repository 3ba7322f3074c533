/*
 * Grid layout manager that, on each vertical scroll-offset query, caches the height of the first
 * visible item and rebuilds an estimated pixel offset into the public distance field. The value it
 * returns still comes from the standard GridLayoutManager computation.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BradeLiaGrideLayoutManager(context: Context,spanCount:Int): GridLayoutManager(context,spanCount){
    /**
     * Maps position to last measured height; a position gets an entry only when it has been the
     * first visible item.
     */
    private val mViewMap = HashMap<Int,Int>()
    private var headHeight: Int = 0
    var distance = 0
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if(childCount == 0) return 0
        val firstVisialePosition = findFirstVisibleItemPosition()
        val firstView: View? = findViewByPosition(firstVisialePosition)

        mViewMap[firstVisialePosition] =firstView?.height ?: 0
        val findViewByPosition = findViewByPosition(firstVisialePosition)
        var offsetY = 0-(findViewByPosition?.y ?: 0f).toInt()
        for (i in 0 until firstVisialePosition ){
            TLog.d("map", "key =${i} , value=${if (mViewMap[i]!=null)mViewMap[i].toString() else "null"} " +
                    "(i - 1) % childCount == 0 = ${(i-1) % spanCount}")
            // Adds the cached heights of position 0 and of positions where i-1 is a multiple of
            // spanCount; with spanCount 2 that is positions 0, 1, 3, 5 and so on, and uncached
            // positions add 0.
            offsetY += if (i == 0|| (i-1)%spanCount == 0){
                mViewMap[i] ?: 0
            }else{
                0
            }
        }
        distance = offsetY
        TLog.d("xxxxxxxxxxxxxxx", "computeVerticalScrollOffset offsetY =$offsetY ," +
                "firstVisialePosition=$firstVisialePosition")
        return super.computeVerticalScrollOffset(state)
    }
}
