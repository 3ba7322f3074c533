/*
 * Base fragment that connects a GachaSwipeRefreshLayout and a RecyclerView to a paged data
 * request. initContentView runs setupRefreshLayout and then setupRecyclerView. Pull-to-refresh
 * calls requestData(false) and load-more calls requestData(true). Subclasses supply the views,
 * adapter and layout manager, fetch each page in requestData and hand it back through setListData.
 * setListData updates the adapter and switches between the empty and content states. The adapter
 * field stays null until setupRecyclerView has run.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.common.ext.setAdapterData
import cc.topop.sellevan.ui.widget.refresh.GachaRefreshHeader2
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseRecyFragment : ProgressFragment() {
    /**
     * Only setupRecyclerView assigns this, from createAdapter(), which may return null, so every
     * use goes through a safe call.
     */
    protected var adapter: BaseQuickAdapter<*, *>? = null
        private set

    @Suppress("UNCHECKED_CAST")
    fun <AdapterType : BaseQuickAdapter<*, *>> getRealAdapter(): AdapterType {
        // Unchecked cast: the type argument is not verified here, so a wrong AdapterType fails
        // only where the result is used.
        return adapter as AdapterType
    }

    override fun initContentView() {
        setupRefreshLayout()
        setupRecyclerView()
    }

    protected fun setupRefreshLayout() {
        refreshLayout2?.setOnGachaRefreshListener {
            onRefresh()
        }
        // isLoadMoreEnabled is read twice, once for the listener and once for the enable flag, so
        // an override should return the same value both times.
        if (isLoadMoreEnabled()) {
            refreshLayout2?.setOnLoadMoreListener {
                loadMore()
            }
        }
        refreshLayout2?.setEnableLoadMore(isLoadMoreEnabled())
    }

    /**
     * 加载更多的数据
     */
    open fun loadMore() {
        requestData(true)
    }

    /**
     * 是否允许加载更多
     */
    open fun isLoadMoreEnabled(): Boolean {
        return true
    }


    /**
     * 下拉刷新的监听
     */
    open fun onRefresh() {
        requestData(false)
    }

    /**
     * 请求业务数据 分页请求
     *
     * @param isLoadMore
     */
    open fun requestData(isLoadMore: Boolean) {

    }

    protected open fun setupRecyclerView() {
        adapter = createAdapter()
        adapter?.setSpanSizeLookup(getSpanSizeLookup())
        recyclerView2?.layoutManager = getLayoutManager()
        recyclerView2?.adapter = this@BaseRecyFragment.adapter
        context?.let {
            refreshLayout2?.setHeader(
                GachaRefreshHeader2.getHeader(
                    it
                )
            )
        }

    }

    /**
     * 创建adapter
     */
    abstract fun createAdapter(): BaseQuickAdapter<*, *>?

    /**
     * 创建LayoutManager
     */
    abstract fun getLayoutManager(): LinearLayoutManager

    /**
     * 创建SpanSizeLookup
     */
    open fun getSpanSizeLookup(): BaseQuickAdapter.SpanSizeLookup? {
        return null
    }

    /**
     * 设置数据,适用初始化以及下拉刷新 上划加载
     */
    protected fun <ListDataType> setListData(list: List<ListDataType>, refresh: Boolean, updateEmptyState: Boolean = true) {
        val adapter = getRealAdapter<BaseQuickAdapter<*, *>>()
        adapter?.apply {
            setAdapterData(this,refreshLayout2,refresh,list)
            if (updateEmptyState) {
                // Counts the adapter's data after setAdapterData: for example, 0 items shows the
                // empty state and 5 items shows the content.
                if (data.size == 0) {
                    showEmpty()
                } else {
                    showContent()
                }
            }
        }
    }

    override fun showError(msg: String) {
        super.showError(msg)
        refreshLayout2?.let { finishRefresh(it) }
        // Empties the adapter after the error state is shown and the refresh has finished.
        adapter?.setNewData(mutableListOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract val refreshLayout2: GachaSwipeRefreshLayout?

    abstract val recyclerView2: RecyclerView?
}
