/*
 * Base fragment that joins a sort/filter bar, a refreshable RecyclerView and paging state, while
 * subclasses supply the adapter and loadData. A sort change, a filter change or pull-to-refresh
 * resets currentPage to 0 and then calls loadData. Load-more increments currentPage first.
 * buildRequestParams merges the current sort's params and the filter map into string parameters.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.databinding.LayoutCommonRecycleFilterBinding
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 封装了RecyclerView和Filter以及SmartRefreshLayout的Fragment
 *
 * T：对应Fragment的ViewModel
 * V：对应Fragment的ViewBinding
 * layoutId：布局id
 *
 */
abstract class NewBaseRecyFilterFragment<T : NewBaseViewModel, V : LayoutCommonRecycleFilterBinding>(private val layoutId :Int = R.layout.layout_common_recycle_filter)
    : NewBaseVmFragment<T, LayoutCommonRecycleFilterBinding>() {

    override fun getLayoutId() = layoutId

    open fun showSortFilter(): Boolean = false

    open fun enableLoadMore(): Boolean = true

    /**
     * Called by refreshData and by load-more. Overrides read currentPage and buildRequestParams to
     * build the request.
     */
    open fun loadData() {}

    open fun createEmptyView(): View? = DefaultEmptyView(requireContext())

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    abstract fun createAdapter(): BaseQuickAdapter<*, *>?

    open fun initData() {}

    /** Subclasses that observe their view model override this; the list itself needs nothing here. */
    override fun initData(mViewModel: T) {}

    var adapter: BaseQuickAdapter<*, *>? = null

    /**
     * Zero-based page index. For example, a refresh followed by two load-mores calls loadData with
     * 0, 1 and then 2.
     */
    var currentPage = 0

    var clickPosition = 0

    var currentSort: Sort? = null

    var filterParams: HashMap<String, Any> = hashMapOf()

    override fun initView(mViewBinding: LayoutCommonRecycleFilterBinding) {
        setupSortAndFilter()
        // Runs after setupSortAndFilter, so listeners and the adapter already exist when initData
        // runs.
        initData()
    }

    open fun buildRequestParams(): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        currentSort?.apply {
            this.params?.apply {
                params.putAll(this)
            }
        }
        // Filter entries are put after the sort params and overwrite them on the same key. For
        // example, sort {order=price} with filter {order=1} gives order=1. Each value is turned
        // into a string with toString.
        for (map in filterParams) {
            params[map.key] = map.value.toString()
        }
        return params
    }

    fun refreshData() {
        currentPage = 0
        loadData()
    }

    fun setupSortAndFilter() {
        requireBinding().sortFilterLayout.visibleOrGone(showSortFilter())
        requireBinding().sortFilterLayout.filterListener = { map ->
            filterParams = map
            refreshData()
        }
        requireBinding().sortFilterLayout.sortListener = {
            currentSort = it
            refreshData()
        }
        requireBinding().swipeRefreshLayout.setEnableLoadMore(enableLoadMore())
        requireBinding().swipeRefreshLayout.setOnGachaRefreshListener {
            refreshData()
        }
        // With load-more off, no listener is set and currentPage stays at 0.
        if (enableLoadMore()) {
            requireBinding().swipeRefreshLayout.setOnLoadMoreListener {
                currentPage++
                loadData()
            }
        }

        // If createAdapter returns null, the empty view and the RecyclerView setup are skipped and
        // adapter stays null. The listeners above are still set.
        val mAdapter = createAdapter() ?: return
        adapter = mAdapter
        // Setup empty view
        createEmptyView()?.let {
            adapter?.setEmptyView(it)
        }
        requireBinding().recyclerView.layoutManager = createLayoutManager()
        requireBinding().recyclerView.adapter = adapter
    }

    fun initSortAndFilterData(filterConfig: FilterConfig, defSort: Sort? = null) {
        requireBinding().sortFilterLayout.setSortFilterData(filterConfig, defSort)
        // currentSort is read back from the layout rather than taken from defSort. Nothing here
        // calls refreshData, so no load starts.
        currentSort = requireBinding().sortFilterLayout.getCurSort()
    }
}
