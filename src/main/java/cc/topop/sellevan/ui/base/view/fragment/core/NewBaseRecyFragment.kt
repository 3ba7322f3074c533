/*
 * Builds a list screen on BaseVMFragment from a pull-to-refresh layout and a RecyclerView inflated
 * from new_base_recy_fragment. When a state is rendered, renderState wires the refresh and
 * load-more callbacks to loadData, creates the adapter and layout manager, and then hands the
 * state to renderContent. Subclasses then push each page through setListData, which passes its
 * refresh flag and the refresh layout on to setAdapterData.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.setAdapterData
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.ui.widget.refresh.GachaRefreshHeader2
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.new_base_recy_fragment.*

abstract class NewBaseRecyFragment<State : UIState, Event : UIEvent> : BaseVMFragment<State, Event>() {
    // Set in initRecyclerView; it stays null before the first render, or when createAdapter
    // returns null.
    private var adapter: BaseQuickAdapter<*, *>? = null

    open fun getSpanSizeLookup(): BaseQuickAdapter.SpanSizeLookup? = null
    open fun isLoadMoreEnabled(): Boolean = true
    open fun loadData(refresh: Boolean) {}

    abstract fun createAdapter(): BaseQuickAdapter<Any, BaseViewHolder>?
    abstract fun getLayoutManager(): LinearLayoutManager
    abstract fun renderContent(savedInstanceState: Bundle?, state: State)

    override fun getLayoutRes(): Int {
        return R.layout.new_base_recy_fragment
    }

    // The wiring is redone on every call, and with StateCollector that happens once per view
    // creation.
    override fun renderState(savedInstanceState: Bundle?, state: State) {
        initRecyclerView()
        renderContent(savedInstanceState, state)
    }

    private fun initRecyclerView() {
        // The refresh listener passes true and load more passes false, so loadData gets true for
        // pull to refresh and false for load more.
        getRefreshLayout().setOnGachaRefreshListener { refreshLayout -> loadData(true) }
        // When load more is disabled, no listener is attached and the layout is also told to turn
        // load more off.
        if (isLoadMoreEnabled()) {
            getRefreshLayout().setOnLoadMoreListener { refreshLayout ->
                loadData(false)
            }
        }
        getRefreshLayout().setEnableLoadMore(isLoadMoreEnabled())
        adapter = createAdapter()
        adapter?.setSpanSizeLookup(getSpanSizeLookup())
        getRecyclerView().layoutManager = getLayoutManager()
        getRecyclerView().adapter = adapter
        // The header is set only while the fragment has a context.
        context?.also {context->
            getRefreshLayout()?.setHeader(GachaRefreshHeader2.getHeader(context))
        }
    }

    protected fun <ListDataType> setListData(list: List<ListDataType>, refresh: Boolean) {
        val adapter = getTypedAdapter<BaseQuickAdapter<*, *>>()
        // With no adapter the list is dropped without any error.
        if (adapter != null) {
            setAdapterData<ListDataType>(adapter, getRefreshLayout(), refresh, list)
        }
    }

    protected fun getAdapter(): BaseQuickAdapter<*, *>? {
        return adapter
    }

    // The type argument is erased, so this as? cannot check it; a wrong AdapterType only fails
    // where the caller uses the result.
    fun <AdapterType : BaseQuickAdapter<*, *>?> getTypedAdapter(): AdapterType? {
        return adapter as? AdapterType
    }

    // A subclass with a different layout overrides these two methods to return its own views.
    open fun getRecyclerView(): RecyclerView {
        return rootRecy
    }

    open fun getRefreshLayout(): GachaSwipeRefreshLayout {
        return rootRefresh
    }

}
