/*
 * Shows search results as a list of LocalMachine rows, with pull-to-refresh and load-more paging.
 * initView must run first: it creates the presenter and sets up the refresh layout and the list.
 * After that, loadData stores the keyword and starts a search. Refresh and load-more repeat the
 * search with the stored keyword, so they do nothing until loadData has given a non-null keyword.
 */
package cc.topop.sellevan.ui.search.view.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.bean.local.MtaEventConstants
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.searchmvp.contract.SearchPresenter
import cc.topop.sellevan.ui.searchmvp.contract.SearchView
import cc.topop.sellevan.ui.search.model.SearchModel
import cc.topop.sellevan.ui.searchmvp.presenter.SearchPresenterImpl
import cc.topop.sellevan.ui.search.view.adapter.SearchAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.fragment_default.*

class MangHeSearchFragment : BaseSearchFragment(), SearchView {
    // Holds the last keyword passed to loadData, including null, and is what refresh and load-more
    // search with.
    var keyword: String? = null
        private set
    private var adapter: BaseQuickAdapter<LocalMachine, *>? = null
    var presenter: SearchPresenter? = null
        private set

    // Load-more is bound to rv_data, so scrolling to the end calls onLoadMore. The empty layout
    // shows whenever the adapter has no rows.
    private fun initAdapter() {
        adapter = SearchAdapter()
        rv_data.adapter = adapter
        adapter?.setOnItemChildClickListener({ adapter, view, position -> onItemChildClick(adapter, view, position) })
        adapter?.setOnLoadMoreListener({ onLoadMore() }, rv_data)
        adapter?.setEnableLoadMore(true)
        adapter?.setEmptyView(R.layout.no_data_empty_view)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.iv_pic, R.id.tv_title -> {
                // Rows are the search's LocalMachine items; their machine opens as in the machine
                // search.
                val machine = adapter?.data?.get(position) as LocalMachine
                // Both statistics events are logged before the purchase screen opens.
                UMengStatistics.getInstance().eventDefault(context, MtaEventConstants.SouSuo_OuQi_XiangQingYe)
                UMengStatistics.getInstance().eventDefault(context, TrackData.Search.searchItemYifan)
                DIntent.showSwitchTwistEggDirectBuyActivity(context, machine.machine)
            }
            else -> {
            }
        }
    }

    // Asks for the next page (isLoadMore true, isFromCache false). It is skipped when no keyword
    // has been set or initView has not yet run.
    private fun onLoadMore() {
        if (keyword != null && presenter != null) {
            presenter!!.search(keyword!!, true, false)
        }
    }

    private fun initLayoutManager() {
        rv_data.layoutManager = LinearLayoutManager(context)
    }

    private fun initRefresh() {
        swipe_refresh_layout.setOnRefreshListener { onRefresh(it) }
        // finishRefresh from the base class gets the layout right after the listener is set,
        // before any data has loaded.
        finishRefresh(swipe_refresh_layout)
    }

    private fun onRefresh(it: RefreshLayout) {
        refreshData()
    }

    // Same search as onLoadMore, but with isLoadMore false, so results start again from the first
    // page.
    private fun refreshData() {
        if (keyword != null && presenter != null) {
            presenter!!.search(keyword!!, false, false)
        }
    }

    // The keyword is stored even when the presenter is still null, so a later refresh can use it.
    // A null keyword clears the stored one and starts no search.
    override fun loadData(keyword: String?, isLoadMore: Boolean, isFromCache: Boolean) {
        this.keyword = keyword
        keyword?.let { presenter?.search(it, isLoadMore, isFromCache) }
    }

    override fun initView() {
        // The presenter is created before the listeners are wired, so refresh and load-more
        // callbacks find it set.
        presenter = SearchPresenterImpl(this, SearchModel())
        initRefresh()
        initLayoutManager()
        initAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_default
    }
}
