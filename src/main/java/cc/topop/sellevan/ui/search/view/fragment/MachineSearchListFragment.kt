/*
 * Shows machine search results in a two-column grid with pull-to-refresh, paging and a favorite
 * toggle on each row. search stores the keyword and out flag and asks the search presenter for
 * machines; showMachines then replaces or extends the list. A second presenter handles favorites:
 * taps on the like icon or count call addFavorite or removeFavorite. Its favorite and unfavorite
 * callbacks update the row at the given position. initView must run first, since it creates both
 * presenters and the lateinit adapter.
 */
package cc.topop.sellevan.ui.search.view.fragment

import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.common.ext.favorite
import cc.topop.sellevan.common.ext.unFavorite
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.bean.local.MtaEventConstants
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.search.view.adapter.SearchAdapter
import cc.topop.sellevan.ui.mine.collection.contract.FleaMarketView
import cc.topop.sellevan.ui.mine.collection.model.CollectionModel
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.fragment_default.*
import cc.topop.sellevan.ui.search.contract.MachineSearchPresenter
import cc.topop.sellevan.ui.search.contract.MachineSearchView
import cc.topop.sellevan.ui.search.model.MachineSearchModel
import cc.topop.sellevan.ui.search.presenter.MachineSearchPresenterImpl

class MachineSearchListFragment :
    BaseSearchFragment(), MachineSearchView, FleaMarketView {

    /**
     * This is lateinit, so favorite, unfavorite and showMachines throw if they are called before
     * setupAdapter has run.
     */
    private lateinit var mAdapter: BaseQuickAdapter<LocalMachine, *>
    private var searchPresenter: MachineSearchPresenter? = null
    private var favoritePresenter: CollectionPresenter? = null
    private var keyword: String? = null
    /**
     * Out flag from the last search, reused by refresh and load-more. It stays false until search
     * is called.
     */
    private var isOut: Boolean = false
    override fun favorite(clickPosition: Int) {
        // Skipped while the fragment has no context, so a reply that arrives after detach changes
        // nothing.
        context?.let {
            mAdapter.favorite(it, clickPosition)
        }
    }

    override fun unfavorite(clickPosition: Int) {
        context?.let {
            mAdapter.unFavorite(it, clickPosition)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_default

    override fun initView() {
        searchPresenter = MachineSearchPresenterImpl(this, MachineSearchModel())
        favoritePresenter = CollectionPresenter(this, CollectionModel())
        setupRefresh()
        setupRecyclerView()
        setupAdapter()
    }

    private fun setupAdapter() {
        mAdapter = SearchAdapter()
        rv_data.adapter = mAdapter
        // A row tap opens the machine page through onItemClick. It then logs two statistics events
        // even when onItemClick found no machine.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, position)
            UMengStatistics.getInstance().eventDefault(context,MtaEventConstants.SouSuo_Gacha_XiangQingYe)
            UMengStatistics.getInstance().eventDefault(context, TrackData.Search.searchItemGacha)
        }
        // The like icon and the like count both toggle the favorite state
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_like_status,
                R.id.tv_like_num -> {
                    // Any failure, such as a stale position or a non-LocalMachine item, is
                    // swallowed, so the tap does nothing.
                    try {
                        val machine = adapter.data[position] as LocalMachine
                        val status = machine.descMachine
                        // With no descMachine there is no favorite state to toggle. Otherwise the
                        // current is_favorite picks remove or add, and the row position travels
                        // with the request.
                        if (status != null) {
                            if (status.is_favorite) {
                                favoritePresenter?.removeFavorite(
                                    status.id,
                                    position,
                                    machine.machine?.source_type
                                )
                            } else {
                                favoritePresenter?.addFavorite(
                                    status.id,
                                    position,
                                    machine.machine?.source_type
                                )
                            }

                        }
                    } catch (e: Throwable) {
                    }

                }

            }
        }

        // Load-more asks for the next page with the stored keyword and out flag.
        mAdapter.setOnLoadMoreListener({ onLoadMore() }, rv_data)
        mAdapter.setEnableLoadMore(true)
        mAdapter.setEmptyView(R.layout.no_data_empty_view)
    }

    private fun onLoadMore() {
        // The third argument is the isOut given to the last search.
        keyword?.let { searchPresenter?.loadMachines(it, true, isOut) }
    }

    private fun setupRecyclerView() {
        rv_data.layoutManager = GridLayoutManager(context, 2)
        rv_data.addItemDecoration(
            GridItemDecoration.Builder(context)
                .color(resources.getColor(R.color.gacha_color_bg))
                .setHead(false)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .setHor(true)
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
        // Refresh reloads the first page, again with the stored out flag.
        keyword?.let { searchPresenter?.loadMachines(it, false, isOut) }
    }

    fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int) {
        // Only an item whose machine field is non-null opens the direct-buy page. First it logs a
        // product-detail event with the machine id and a target type derived from is_shop.
        try {
            val machine = adapter.data[position] as LocalMachine
            val mMachine = machine.machine
            if (mMachine != null) {
                UMengStatistics.getInstance().eventProductDetail(context,
                    MtaProductType.SearchResult, mMachine.id.toString(), MtaTargetType.judgeMachineTargetType(mMachine.is_shop))
                DIntent.showSwitchTwistEggDirectBuyActivity(
                    context,
                    mMachine
                )
            }
        }catch (e: Throwable) {

        }

    }

    /**
     * Keyword and isOut are saved before the request, so later refresh and load-more repeat the
     * same query.
     */
    override fun search(keyword: String?, isRefresh: Boolean, isOut: Boolean) {
        this.keyword = keyword
        this.isOut = isOut
        searchPresenter?.loadMachines(keyword, isRefresh, isOut)
    }

    override fun showMachines(machines: MutableList<LocalMachine>, isLoadMore: Boolean) {
        // Only the first-page path finishes the refresh indicator; load-more leaves it alone.
        if (!isLoadMore) {
            finishRefresh(swipe_refresh_layout)
            mAdapter.setNewData(machines)
        } else {
            // addData runs before the emptiness check. An empty page appends nothing and then ends
            // paging, while a page of 10 after 20 rows gives 30 rows and allows another load.
            mAdapter.addData(machines)
            if (machines.isEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * The body is empty, so collection results that reach this screen change nothing.
     */
    override fun showCollection(responseBean: GetCollectionResponseBean, isLoadMore: Boolean) {

    }
}
