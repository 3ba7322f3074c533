/*
 * Scroll listener base that calls onLoadMore while a RecyclerView with a LinearLayoutManager is
 * settling after a fling. It fires when the last completely visible item is the final one, or
 * exactly minLeftItemCount from the end, or whenever the list holds no more than minLeftItemCount
 * items. Subclasses override onLoadMore to fetch data; the base only logs.
 */
package cc.topop.sellevan.common.callback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.common.utils.TLog

/**
 * 预加载监听类
 */
abstract class PreLoadRecyListener: RecyclerView.OnScrollListener(){
    /**
     * 剩余多少条时候开始加载
     */
    var minLeftItemCount=3
    private var loading=true

    open fun onLoadMore(){
        if (loading){
            TLog.v("preLoad","预加载开始")
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
                // 普通滑动时，不允许加载
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
            return
        }
        if (recyclerView.layoutManager is LinearLayoutManager){
            var linearLayoutManager=recyclerView.layoutManager as LinearLayoutManager
            //获取itemCount
            val itemCount = linearLayoutManager.itemCount
            //获取最后一个完全可见item位置
            val lastVisIbleItem=linearLayoutManager.findLastCompletelyVisibleItemPosition()
            TLog.i("preLoad","【总数】${itemCount}【位置】${lastVisIbleItem}")
            // Reaching the final item always triggers a load, whatever minLeftItemCount is.
            if (lastVisIbleItem==linearLayoutManager.itemCount-1){
                onLoadMore()
            }else if (itemCount > minLeftItemCount) {
                // Needs an exact match. For example, with 20 items and a threshold of 3, the load
                // fires only when position 17 is the last fully visible item. Passing 17 between
                // callbacks skips that trigger until the end is reached.
                if (lastVisIbleItem==(itemCount - minLeftItemCount)){
                    onLoadMore()
                }
            }else{
                // With at most minLeftItemCount items, every settling scroll event calls
                // onLoadMore.
                onLoadMore()
            }
        }
    }

}
