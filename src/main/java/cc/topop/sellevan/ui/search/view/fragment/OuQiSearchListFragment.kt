/*
 * Shows keyword search results as a one-column list of boxes, with pull-to-refresh, paging and
 * taps that open a box's detail screen. initView must run first: it creates the presenter, then
 * wires the refresh layout, the layout manager and the adapter. loadData stores the keyword and
 * starts a search. Refresh and load-more reuse that keyword, and every result comes back through
 * onDataLoaded, which either replaces or appends the adapter's rows.
 */
package cc.topop.sellevan.ui.search.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.ui.search.contract.OuQiSearchPresenter
import cc.topop.sellevan.ui.search.contract.OuQiSearchView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.bean.local.MtaEventConstants
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.yifan.ouqi.adapter.OuQiRecommendAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.ui.search.model.OuQiSearchModel
import cc.topop.sellevan.ui.search.presenter.OuQiSearchPresenterImpl
import kotlinx.android.synthetic.main.fragment_default.*

class OuQiSearchListFragment : BaseSearchFragment(), OuQiSearchView {


    // Created in initView; before that, the safe calls skip every search request.
    private var presenter: OuQiSearchPresenter? = null

    // The last keyword given to loadData, kept so refresh and load-more can repeat the same query.
    private var keyword: String? = null

    private var adapter: OuQiRecommendAdapter? = null

    private fun setupAdapter() {
        adapter = OuQiRecommendAdapter()
        rv_data.adapter = adapter
        adapter?.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { baseAdapter, view, i ->
                when (view.id) {
                    // Only the title and image views open the detail screen; clicks on other child
                    // views do nothing.
                    R.id.item_ouqi_title, R.id.item_ouqi_img -> {
                        val box = baseAdapter?.data?.get(i) as Box
                        // Two separate events are logged for each tap before the detail screen
                        // opens.
                        UMengStatistics.instance.eventDefault(
                            context,
                            MtaEventConstants.SouSuo_OuQi_XiangQingYe
                        )
                        UMengStatistics.instance.eventDefault(
                            context,
                            TrackData.Search.searchItemYifan
                        )
                        DIntent.showYiFanDetailActivity(
                            this@OuQiSearchListFragment.context,
                            box.id
                        )
                    }
                }
            }


        // Asks for the next page, never from cache, and does nothing while no keyword has been
        // stored.
        adapter?.setOnLoadMoreListener({
            keyword?.let { presenter?.search(it, true, false) }
        }, rv_data)
        adapter?.setEnableLoadMore(true)
        adapter?.setEmptyView(R.layout.no_data_empty_view)
    }

    private fun setupLayoutManager() {
        rv_data.layoutManager = LinearLayoutManager(context)
    }

    private fun setupRefresh() {
        swipe_refresh_layout.setOnRefreshListener { requestRefresh() }
        finishRefresh(swipe_refresh_layout)
    }

    private fun requestRefresh() {
        // Reloads the first page for the stored keyword, never from cache.
        keyword?.let { presenter?.search(it, false, false) }
    }

    override fun loadData(keyword: String?, isLoadMore: Boolean, isFromCache: Boolean) {
        this.keyword = keyword
        presenter?.search(keyword, isLoadMore, isFromCache)
    }

    override fun initView() {
        // The presenter gets this fragment as its view, so its results arrive through
        // onDataLoaded.
        presenter = OuQiSearchPresenterImpl(this, OuQiSearchModel())
        setupRefresh()
        setupLayoutManager()
        setupAdapter()
    }

    override fun onDataLoaded(isLoadMore: Boolean, data: YiFanResponse) {
        try {
            finishRefresh(swipe_refresh_layout)
            if (isLoadMore) {
                // An empty page or a null boxes list ends paging.
                if (data.boxes.isNullOrEmpty()) {
                    adapter?.loadMoreEnd()
                } else {
                    // Each box on the page is tagged with mType 3 before it reaches the adapter.
                    data.boxes?.map {
                        it.mType = 3
                    }
                    adapter?.addData(data.boxes?: mutableListOf())
                    adapter?.loadMoreComplete()
                }
            } else {
                // Same tagging as the load-more branch.
                data.boxes?.map {
                    it.mType = 3
                }
                // On refresh a null boxes list clears the old rows.
                adapter?.setNewData(data.boxes ?: mutableListOf())
            }
        } catch (e: Exception) {
            // Any exception while updating is printed and swallowed, so rows already applied stay
            // on screen.
            e.printStackTrace()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_default
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
