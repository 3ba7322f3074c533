/*
 * Detects when a RecyclerView comes to rest with its last item visible and then calls
 * onScrollBottom, which subclasses override. isScrollTop is a helper that subclasses can call to
 * test whether the first item sits flush at the top. Both work only with GridLayoutManager or
 * LinearLayoutManager. onScrolled only logs and does not call super.
 */
package cc.topop.sellevan.common.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class BaseRecycleViewScrollListener : RecyclerView.OnScrollListener(){

    fun isScrollTop(recyclerView: RecyclerView):Boolean{
        val layoutManager = recyclerView.layoutManager
        if(layoutManager is GridLayoutManager){
            val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val findViewByPosition = layoutManager.findViewByPosition(findFirstVisibleItemPosition)
            // True only when position 0 is the first visible item and its view's top edge is at 0
            // pixels, so a partly scrolled first row gives false.
            return findFirstVisibleItemPosition == 0 && findViewByPosition != null && findViewByPosition.top == 0
        }
        // GridLayoutManager extends LinearLayoutManager, so this branch gives the same result as
        // the grid branch above.
        if(layoutManager is LinearLayoutManager){
            val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val findViewByPosition = layoutManager.findViewByPosition(findFirstVisibleItemPosition)
            return findFirstVisibleItemPosition == 0 && findViewByPosition != null && findViewByPosition.top == 0
        }
        return false
    }

    open fun onScrollBottom(recyclerView: RecyclerView?, newState: Int){
        TLog.d("recycle_scroll","onScrollBottom")
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val context = recyclerView.context
        // 0 is the idle scroll state, so the bottom check runs only once scrolling has stopped.
        if(newState==0){
            //滚到底部了
            var lastVisibleItem = 0
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is LinearLayoutManager) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            }
            val visibleItemCount: Int? = layoutManager?.childCount
            val totalItemCount: Int? = layoutManager?.itemCount
            // Example: with 20 items and last visible position 19, 19 == 20 - 1, so onScrollBottom
            // fires. With any other layout manager, lastVisibleItem stays 0 and this fires only
            // for a one-item list. A layout manager must be attached, because the !! assertions
            // throw on null.
            if (visibleItemCount!! > 0 && lastVisibleItem == totalItemCount!! - 1) {
                onScrollBottom(recyclerView, newState)
            }
        }

        TLog.d("recycle_scroll", "onScrollStateChanged and newstate = $newState")
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        TLog.d("recycle_scroll", "onScrolled")
    }

}
