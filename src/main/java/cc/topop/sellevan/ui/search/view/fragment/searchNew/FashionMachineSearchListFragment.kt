/*
 * Shows machine search results in a two-column grid and sends each query to a
 * MachineSearchPresenter, which answers through showMachines. The last keyword is kept in a field,
 * so loadData (refresh or paging) re-runs the same query. initData builds the presenter and then
 * starts a first load. Results go through the adapter's processGeAdapterData and into setListData,
 * with the clean flag passed along unchanged. setupRecyclerView adds a 6dp spacer header, 6dp grid
 * dividers and 6dp side margins.
 */
package cc.topop.sellevan.ui.search.view.fragment.searchNew

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.ui.search.contract.MachineSearchPresenter
import cc.topop.sellevan.ui.search.contract.MachineSearchView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.common.ext.processGeAdapterData
import cc.topop.sellevan.common.ext.viewExt.setLeftMarginCon
import cc.topop.sellevan.common.ext.viewExt.setRightMarginCon
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.fragment.oqi.BaseGachaListFragment
import cc.topop.sellevan.ui.home.adapter.GachaCommonAdapter
import cc.topop.sellevan.ui.search.view.SearchActivity
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout

import cc.topop.sellevan.ui.search.model.MachineSearchModel

import cc.topop.sellevan.ui.search.presenter.MachineSearchPresenterImpl

class FashionMachineSearchListFragment : BaseGachaListFragment(), MachineSearchView {

    /**
     * Last query sent to search. Until search is called it is null, and loadData then does
     * nothing.
     */
    private var keyword: String? = null
    private var presenter: MachineSearchPresenter? = null

    /**
     * Only searches while isVisibility is true, and always with the stored keyword. A hidden
     * fragment skips the load completely.
     */
    override fun loadData(clean: Boolean) {
        if (isVisibility) {
            search(keyword, clean)
        }
    }

    override fun search(keyword: String?, clean: Boolean, historySearch: Boolean) {
        // Stored even when null. A null search therefore clears the remembered query, and later
        // loadData calls do nothing.
        this.keyword = keyword
        keyword?.let {
            // Before initData the presenter is null, so the request is skipped, but the keyword
            // has already been stored.
            presenter?.searchMachine(keyword, clean, historySearch)
        }

    }

    override fun getLayoutId(): Int = R.layout.layout_recy_common

    /**
     * Span count 2 gives two machines per row.
     */
    override fun getLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 2)
    }

    override fun initData() {
        super.initData()
        super.onLazyLoad2()
        presenter = MachineSearchPresenterImpl(this, MachineSearchModel())
        // If search ran before initData, its keyword was kept while the request was dropped. This
        // call replays that search now that the presenter exists.
        loadData(false)
    }

    /**
     * Expects the host activity to be a SearchActivity. The cast throws if it is hosted anywhere
     * else.
     */
    override fun showMachines(
        machines: MutableList<LocalMachine>,
        clean: Boolean
    ) {
        (activity as SearchActivity).onSearchResultLoaded()
        // If there is no adapter, null is passed to setListData together with the clean flag.
        setListData(getRealAdapter()?.processGeAdapterData(getRecyclerView(), clean, machines), clean)
    }

    override fun getRecyclerView(): RecyclerView? {
        return view?.findViewById<RecyclerView>(R.id.recycler_view)
    }

    override fun getSwipeRefreshLayout(): GachaSwipeRefreshLayout? {
        return view?.findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        (getRealAdapter() as GachaCommonAdapter?)?.addHeaderView(View(context).apply {
            minimumHeight = resources.getDimensionPixelSize(R.dimen.dp_6)
        })
        // Grid dividers 6dp wide, drawn in the page background colour, separate the cells.
        getRecyclerView()?.addItemDecoration(
                GridItemDecoration.Builder(context)
                        .color(context!!.resources.getColor(R.color.oqs_page_bg_color))
                        .size(DensityUtil.dip2px(context, 6f))
                        .build()
        )
        // The same 6dp on the left and right of the refresh layout matches the divider width, so
        // the outer edges line up with the inner gaps.
        getSwipeRefreshLayout()?.setLeftMarginCon(DensityUtil.dip2px(context, 6f))
        getSwipeRefreshLayout()?.setRightMarginCon(DensityUtil.dip2px(context, 6f))
    }


}
