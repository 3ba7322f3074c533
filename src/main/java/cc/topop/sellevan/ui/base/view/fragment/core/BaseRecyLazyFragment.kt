/*
 * Lazy-loading version of the same list setup: onLazyLoad2, not initContentView, runs
 * setupRefreshLayout and then setupRecyclerView. The listeners, adapter and header therefore exist
 * only after that lazy callback. Pull-to-refresh calls requestData(false) and load-more calls
 * requestData(true). Subclasses fetch the page and pass it to setListData. Unlike
 * BaseRecyFragment, subclasses can reassign the adapter, and setListData always updates the empty
 * or content state.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.common.ext.setAdapterData
import cc.topop.sellevan.ui.widget.refresh.GachaRefreshHeader2
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseRecyLazyFragment : BaseLazyFragment() {
    /**
     * Null until setupRecyclerView assigns the result of createAdapter(). Subclasses may also
     * reassign it.
     */
    protected var adapter: BaseQuickAdapter<*, *>? = null

    @Suppress("UNCHECKED_CAST")
    fun <AdapterType : BaseQuickAdapter<*, *>> getRealAdapter(): AdapterType {
        return adapter as AdapterType
    }
    override fun onLazyLoad2() {
        setupRefreshLayout()
        setupRecyclerView()
    }

    protected fun setupRefreshLayout() {
        refreshLayout?.setOnGachaRefreshListener {
            onRefresh()
        }
        if (isLoadMoreEnabled()) {
            refreshLayout?.setOnLoadMoreListener {
                loadMore()
            }
        }
        // isLoadMoreEnabled is read a second time here, so an override should give the same answer
        // as it did for the listener check.
        refreshLayout?.setEnableLoadMore(isLoadMoreEnabled())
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
        recyclerView?.layoutManager = getLayoutManager()
        recyclerView?.adapter = this@BaseRecyLazyFragment.adapter
        // The refresh header is set only when the fragment has a context; otherwise no header is
        // set here.
        context?.let {
            refreshLayout?.setHeader(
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
    protected fun <ListDataType> setListData(list: List<ListDataType>, refresh: Boolean) {
        val adapter = getRealAdapter<BaseQuickAdapter<*, *>>()
        adapter?.apply {
            setAdapterData(this,refreshLayout,refresh,list)
            // For example, 0 items in the adapter after setAdapterData shows the empty state, and
            // 12 items shows the content.
            if (data.size == 0) {
                showEmpty()
            } else {
                showContent()
            }
        }
    }

    override fun showError(msg: String) {
        super.showError(msg)
        refreshLayout?.let { finishRefresh(it) }
        // Clears the list after the refresh is finished, so after an error the adapter holds no
        // rows.
        adapter?.setNewData(mutableListOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract val refreshLayout: GachaSwipeRefreshLayout?

    abstract val recyclerView: RecyclerView?
}
