/*
 * Shows second-hand search results in a three-column grid with pull-to-refresh and paging. search
 * stores the keyword and asks the presenter for products. The presenter answers through
 * showProducts, which either replaces the list or appends a page. Tapping an item's container logs
 * two statistics events and opens the buy page for that product. initView must run before search,
 * since the presenter is created there and a null presenter turns search into a no-op.
 */
package cc.topop.sellevan.ui.search.view.fragment

import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.bean.local.MtaEventConstants
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.bradelia.adapter.BradeLiaDealMachineAdapter
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaSearchPresenter
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaSearchView
import cc.topop.sellevan.ui.bradelia.model.BradeLiaSearchModel
import cc.topop.sellevan.ui.bradelia.presenter.BradeLiaSearchPresenterImpl
import kotlinx.android.synthetic.main.fragment_default.*

class BradeLiaSearchListFragment :
    BaseSearchFragment(),  BradeLiaSearchView {
    private var dealMachineAdapter: BradeLiaDealMachineAdapter? = null
    private var presenter: BradeLiaSearchPresenter? = null
    // Last keyword given to search. While it is null, refresh and load-more do nothing.
    private var keyword: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_default

    override fun initView() {
        presenter = BradeLiaSearchPresenterImpl(this, BradeLiaSearchModel())
        setupRefresh()
        setupRecyclerView()
        setupAdapter()
    }

    private fun setupAdapter() {
        dealMachineAdapter = BradeLiaDealMachineAdapter()
        rv_data.adapter = dealMachineAdapter
        // Only a tap on the item container opens the buy page
        dealMachineAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.ccl_container -> {
                    // A failed cast or a bad position is caught and yields null, so the tap is
                    // ignored.
                    val machine = try {
                        adapter.getItem(position) as BradeLiaMachineProduct
                    } catch (e: Throwable) {
                        null
                    }
                    if (machine != null) {
                        UMengStatistics.getInstance().eventDefault(context,MtaEventConstants.SouSuo_ErShou_XiangQingYe)
                        UMengStatistics.getInstance().eventDefault(context, TrackData.Search.searchItemExchange)
                        DIntent.showPostSaleBuyActivity(context, BradeLiaBuyRequest(machine.source_id, machine.source_type, machine.product_id))
                    }
                }
            }
        }

        // Load-more and refresh both reuse the stored keyword. They differ only in the second
        // argument: true here and false on refresh.
        dealMachineAdapter?.setOnLoadMoreListener({  onLoadMore() }, rv_data)
        dealMachineAdapter?.setEnableLoadMore(true)
        dealMachineAdapter?.setEmptyView(R.layout.no_data_empty_view)
    }

    private fun onLoadMore() {
        keyword?.let { presenter?.searchProducts(it, true) }
    }

    private fun setupRecyclerView() {
        rv_data.layoutManager = GridLayoutManager(context, 3)
        rv_data.addItemDecoration(
            GridItemDecoration.Builder(context)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .color(resources.getColor(R.color.gacha_interal_line))
                .setDrawFirstTopLine(true).build()
        )
    }

    private fun setupRefresh() {
        swipe_refresh_layout
            .setOnRefreshListener { reloadData() }
        // Called right after the listener is set, before any search has run.
        finishRefresh(swipe_refresh_layout)
    }

    private fun reloadData() {
        keyword?.let { presenter?.searchProducts(it, false) }
    }

    // Unlike refresh and load-more, this passes outStock to the presenter as a third argument. The
    // keyword is stored even when it is null.
    fun search(keyword: String?, refresh: Boolean, outStock: Boolean) {
        this.keyword = keyword
        presenter?.searchProducts(keyword, refresh, outStock)
    }

    override fun showProducts(products: BradeLiaMachineProducts, isLoadMore: Boolean) {
        // The refresh indicator is finished both for first pages and for appended pages.
        finishRefresh(swipe_refresh_layout)
        if (isLoadMore) {
            // A null or empty page ends paging with loadMoreEnd. A non-empty one completes the
            // current load and appends, so 12 products after 24 give 36 rows.
            if ((products.products?.size ?: 0) > 0) {
                dealMachineAdapter?.loadMoreComplete()
                dealMachineAdapter?.addData(products.products as ArrayList<BradeLiaMachineProduct>)
            } else {
                dealMachineAdapter?.loadMoreEnd()
            }
        } else {
            // A null product list leaves the current rows in place. An empty one clears them, and
            // the empty view is shown.
            products.products?.let { dealMachineAdapter?.setNewData(it) }
        }
    }
}
