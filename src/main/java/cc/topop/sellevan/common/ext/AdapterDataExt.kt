package cc.topop.sellevan.common.ext

import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * One page of a paged list into its adapter: a refresh replaces the rows and ends the refresh, a
 * load-more appends them and ends the load-more; an empty load-more page marks the end.
 */
@Suppress("UNCHECKED_CAST")
fun <T> setAdapterData(
    adapter: BaseQuickAdapter<*, *>,
    refreshLayout: GachaSwipeRefreshLayout?,
    refresh: Boolean,
    list: List<T>
) {
    val typed = adapter as BaseQuickAdapter<T, *>
    if (refresh) {
        typed.setNewData(list.toMutableList())
        refreshLayout?.finishRefresh()
        refreshLayout?.resetNoMoreData()
    } else if (list.isEmpty()) {
        refreshLayout?.finishLoadMoreWithNoMoreData()
    } else {
        typed.addData(list)
        refreshLayout?.finishLoadMore()
    }
}
