/*
 * Shows a three-column grid of either consignment products or swap-shop machines, chosen by
 * swapType, which has to be set through setSwapType before initContentView runs because every load
 * branches on it. Choices in the sort bar replace sortParams or filterParams and start a fresh
 * load that merges both maps. Clicking a consignment product stores its page so onResume can
 * reload just that page, and the marker is cleared once the presenter returns the result. Favorite
 * toggles go through FleaMarketPresenter and come back through onFavoriteChanged, and an RxBus
 * refresh event reloads the list.
 */
package cc.topop.sellevan.ui.bradelia.view.fragment

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import model.ConfigDataSource
import model.FleaMarketDataSource

import presenter.ConfigPresenter
import presenter.FleaMarketPresenter

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BradeLiaRefeshEvent
import cc.topop.sellevan.bean.local.SortIntentParams
import cc.topop.sellevan.bean.local.enumtype.PostSaleSwapType
import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.bean.responsebean.SwapShopProduct
import cc.topop.sellevan.bean.responsebean.SwapShopResponse
import cc.topop.sellevan.common.callback.OnGachaFilterSelectListener
import cc.topop.sellevan.common.callback.OnGachaSortSelectListener
import cc.topop.sellevan.common.ext.bradeLiaFavorite
import cc.topop.sellevan.common.ext.unBradeLiaFavorite
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.bean.local.TrackData
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseRecyFragment
import cc.topop.sellevan.ui.home.FilterKey
import cc.topop.sellevan.ui.home.FilterDefaults
import cc.topop.sellevan.ui.search.view.adapter.PostSellAdapter
import cc.topop.sellevan.ui.sort.view.fragment.SortBean
import cc.topop.sellevan.ui.widget.GachaSortLayout
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import cc.topop.sellevan.ui.bradelia.contract.FleaMarketSwapPresenter
import cc.topop.sellevan.ui.bradelia.contract.FleaMarketSwapView

import cc.topop.sellevan.ui.eggcabinet.model.EggCabinetDataSource

import contract.ConfigView
import contract.PostSaleListView
import contract.FilterView

import cc.topop.sellevan.ui.eggcabinet.presenter.BradeLiaSwapPresenterImpl

import java.util.HashMap

class PostSaleCenterFragment : BaseRecyFragment(), FilterView, PostSaleListView,
    FleaMarketSwapView {
    /**
     * Replaced as a whole on each sort click and merged with filterParams on every request. Filter
     * entries are copied second, so they win when a key appears in both maps.
     */
    private var sortParams = HashMap<String, String>()
    private var filterParams = HashMap<String, String>()
    private lateinit var mBradeLiaPresenter: FleaMarketPresenter
    private lateinit var mSwapDetailPresenter: FleaMarketSwapPresenter
    private lateinit var mConfigPresenter: ConfigView
    private var swapType: PostSaleSwapType? = null
    /**
     * A value of -1 means no page is waiting to be reloaded. It is set to the clicked product's
     * pager, checked in onResume and reset in onPostSaleProductsLoaded. Swap items never set it.
     */
    private var bradeLiaSwapPage: Int = -1
    override fun getLayoutId(): Int {
        return R.layout.fragment_post_sale_center
    }


    /**
     * Three columns; getSpanSizeLookup decides which rows span the full width.
     */
    override fun getLayoutManager(): GridLayoutManager {
        return GridLayoutManager(context, 3)
    }

    override val recyclerView2: RecyclerView
        get() = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    override val refreshLayout2: GachaSwipeRefreshLayout
        get() = requireView().findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!

    override fun getSpanSizeLookup(): BaseQuickAdapter.SpanSizeLookup? {
        return object : BaseQuickAdapter.SpanSizeLookup {
            /**
             * The header (TYPE_ITEM_FIRST_TOP2) and footer (TYPE_ITEM_LAST_BOTTOM) take all 3
             * columns, while common and empty items take 1. Any other type, including a null one
             * when the adapter or item is missing, falls through to 3.
             */
            override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
                val adapter = this@PostSaleCenterFragment.adapter as PostSellAdapter?
                val templateArg = adapter?.getItem(position)
                val itemTypes = templateArg?.itemType
                return if (itemTypes == CommonRecyItemType.TYPE_ITEM_FIRST_TOP2 || itemTypes == CommonRecyItemType.TYPE_ITEM_LAST_BOTTOM
                ) {
                    3
                } else if (itemTypes == CommonRecyItemType.TYPE_COMMON) {
                    1
                } else if (itemTypes == CommonRecyItemType.TYPE_ITEM_EMPTY) {
                    1
                } else {
                    3
                }
            }

        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        context?.let {
            // Adds 6dp gaps in the page background colour. This is skipped when the fragment has
            // no context.
            recyclerView2.addItemDecoration(
                GridItemDecoration.Builder(it)
                    .size(DensityUtil.dip2px(it, 6f))
                    .color(it.resources.getColor(R.color.oqs_page_bg_color))
                    .build()
            )
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return PostSellAdapter().apply {
            // Handles two item kinds. A BradeLiaMachineProduct records its page, is tracked and
            // opens the buy screen. A SwapShopProduct is tracked by id and source type, then opens
            // the swap buy screen with its id converted to Int, a source_type that defaults to 0,
            // and a fixed 1.
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                if (item is BradeLiaMachineProduct) {
                    // Remembered so that onResume refreshes this page after the buy screen closes.
                    bradeLiaSwapPage = item.pager
                    UMengStatistics.instance.statisticsEvent(
                        TrackData.ClickTrackData.jiShouListClick,
                        mapOf(
                            "sourceId" to item.source_id,
                            "sourceType" to item.source_type,
                            "productId" to item.product_id
                        )
                    )
                    DIntent.showPostSaleBuyActivity(
                        this@PostSaleCenterFragment.context, BradeLiaBuyRequest(
                            item.source_id,
                            item.source_type,
                            item.product_id
                        )
                    )
                }
                if(item is SwapShopProduct){
                    UMengStatistics.instance.statisticsEvent(
                        TrackData.ClickTrackData.jiShouListClick,
                        mapOf(
                            "sourceId" to item.id,
                            "sourceType" to item.source_type.toString()
                        )
                    )
                    DIntent.showSwapBuyActivity(
                        this@PostSaleCenterFragment.context,item.id.toInt(),item.source_type ?: 0,1
                    )
                }
            }
            // Reads the item at the position as a BradeLiaMachineProduct. The current is_favorite
            // is passed on so the presenter knows which way to toggle, and the tracking event
            // fires only when a favorite is being added.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.like_layout) {
                    //收藏
                    val templateArg: BradeLiaMachineProduct = adapter.data[position] as BradeLiaMachineProduct
                    // All three keys are sent as Long values, so source_type is widened from its
                    // own type.
                    val params = HashMap<String, Long>()
                    params["source_type"] = templateArg.source_type.toLong()
                    params["source_id"] = templateArg.source_id
                    params["product_id"] = templateArg.product_id
                    if (!templateArg.is_favorite) {
                        UMengStatistics.instance.statisticsEvent(
                            TrackData.ShouCang.jiShouListSC,
                            params
                        )
                    }
                    // The position is passed through so that onFavoriteChanged updates the same
                    // row.
                    mBradeLiaPresenter.changeFavorite(
                            position, templateArg.is_favorite, params, activity as BaseActivity
                    )
                }
            }
        }
    }

    override fun initContentView() {
        super.initContentView()
        // The presenters must exist before initSortLayout and requestData, because both the first
        // load and the sort bar callbacks use them.
        mBradeLiaPresenter = FleaMarketPresenter(this, FleaMarketDataSource())
        mSwapDetailPresenter = BradeLiaSwapPresenterImpl(this, EggCabinetDataSource())
        mConfigPresenter = ConfigPresenter(this, ConfigDataSource())
        initSortLayout()
        requestData(false)
        // Only the consignment list has filters; onFilterConfigLoaded then fills the sort bar.
        if(swapType == PostSaleSwapType.TYPE_POST_SALE){
            mConfigPresenter.loadFilterConfig()
        }
        // Each refresh event reloads the list as a fresh load. The subscription is bound to the
        // fragment lifecycle, and stream errors are ignored.
        RxBus.getDefault()?.toObservable(BradeLiaRefeshEvent::class.java)
            ?.compose(bindToLifecycle())
            ?.subscribe(object : Observer<BradeLiaRefeshEvent> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BradeLiaRefeshEvent) {
                    requestData(false)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Builds the same merged sort and filter parameters as loadPostSaleList and reloads only the
     * remembered page. Nothing happens while the marker is -1, which is the case on the first
     * resume.
     */
    override fun onResume() {
        super.onResume()
        val page = bradeLiaSwapPage
        if (page != -1) {
            val postSaleParams = HashMap<String, String>()
            for ((key, value) in sortParams) {
                postSaleParams[key] = value
            }
            for ((key, value) in filterParams) {
                postSaleParams[key] = value
            }
            mBradeLiaPresenter.reloadPostSalePage(page, postSaleParams)
        }
    }

    /**
     * The sort bar view is looked up again on each use, so this needs the fragment view to exist.
     */
    private fun initSortLayout() {
        requireView().findViewById<GachaSortLayout>(R.id.gacha_sort_layout)!!.setBackgroundColor(Color.WHITE)
        requireView().findViewById<GachaSortLayout>(R.id.gacha_sort_layout)!!.setOnSortSelectListener(object : OnGachaSortSelectListener {
            override fun onSortItemClick(sort: Sort) {
                processOnSortItemClick(sort)
            }

            override fun onSortPopDependOn(): View {
               return requireView().findViewById<GachaSortLayout>(R.id.gacha_sort_layout)!!
            }
        })
        requireView().findViewById<GachaSortLayout>(R.id.gacha_sort_layout)!!.setOnFilterSelectListener(object : OnGachaFilterSelectListener {
            override fun onFilterItemClick(sortBean: SortBean) {
                processOnFilterItemClick(sortBean)
            }

            override fun onGetFilterDependOnActivity(): BaseActivity {
                return activity as BaseActivity
            }
        })
        // Ties the sort bar to the bradelia filter key and sort type.
        requireView().findViewById<GachaSortLayout>(R.id.gacha_sort_layout)!!.setSortIntentParams(
            SortIntentParams(FilterKey(FilterDefaults.bradeLiaKey), SortIntentParams.TYPE_BRADELIA)
        )
        // Hides the bar unless swapType is TYPE_POST_SALE, so swapType must already be set here.
        updateSortVisibility()
    }

    override fun onFilterConfigLoaded(filterConfig: FilterConfig) {
        requireView().findViewById<GachaSortLayout>(R.id.gacha_sort_layout)!!.initData(filterConfig)
    }

    /**
     * Results are ignored when there is no adapter.
     */
    override fun onProductsLoaded(
        isRefresh: Boolean,
        dataBean: BradeLiaMachineProducts
    ) {
        val adapter = this@PostSaleCenterFragment.adapter as PostSellAdapter?
        if (adapter == null) {
            return
        }
        val data = dataBean.products
        // Each product is tagged TYPE_COMMON so the span lookup gives it one column; map is used
        // only for this side effect.
        data?.map { it.mType = CommonRecyItemType.TYPE_COMMON }
        setListData(data ?: listOf(), !isRefresh)
        if (!isRefresh) {
            // The empty-state view is updated only on a non-refresh load. Null products compare as
            // not equal to true, so the view is hidden rather than shown.
            view?.findViewById<LinearLayout>(R.id.ll_empty_post_sale_center)!!.visibleOrGone(data?.isEmpty() == true)
        }
    }

    /**
     * Clearing the marker first stops later resumes from reloading the same page again.
     */
    override fun onPostSaleProductsLoaded(dataBean: BradeLiaMachineProducts) {
        bradeLiaSwapPage = -1
        val adapter = this@PostSaleCenterFragment.adapter as PostSellAdapter?
        adapter?.updateProducts(recyclerView2, dataBean.products)
    }

    override fun onBradeLiaSwapMachinesSuccess(
        resBean: SwapShopResponse,
        isRefresh: Boolean
    ) {
        val adapter = this@PostSaleCenterFragment.adapter as PostSellAdapter?
        if (adapter == null) {
            return
        }
        // Machines are not retagged, so their span comes from whatever itemType they already
        // carry.
        var data = resBean.machines
        setListData(data ?: listOf(), !isRefresh)
        if (!isRefresh) {
            view?.findViewById<LinearLayout>(R.id.ll_empty_post_sale_center)!!.visibleOrGone(data?.isEmpty() == true)
        }
    }


    /**
     * When swapType is null, neither branch runs and nothing is loaded.
     */
    override fun requestData(isRefresh: Boolean) {
        val type = swapType
        if (type == PostSaleSwapType.TYPE_POST_SALE) {
            loadPostSaleList(isRefresh)
        } else if (type == PostSaleSwapType.TYPE_SWAP) {
            loadSwapList(isRefresh)
        }
    }

    /**
     * Changing the type afterwards does not reload the list or update the sort bar by itself;
     * updateSortVisibility and requestData have to be called for that.
     */
    fun setSwapType(swapType: PostSaleSwapType) {
        this.swapType = swapType
    }

    private fun loadSwapList(isRefresh: Boolean) {
        mSwapDetailPresenter.loadSwapMachines(isRefresh)
    }

    private fun loadPostSaleList(isRefresh: Boolean) {
        // 清理状态
        if (!isRefresh) {
            requireView().findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.resetNoMoreData()
        }

        // Example: sort {"order":"a"} and filter {"order":"b"} produce {"order":"b"}, because
        // filter entries are copied after sort entries.
        val postSaleParams = HashMap<String, String>()
        for ((key, value) in sortParams) {
            postSaleParams[key] = value
        }
        for ((key, value) in filterParams) {
            postSaleParams[key] = value
        }
        mBradeLiaPresenter.loadPostSaleProducts(isRefresh, postSaleParams)
    }


    fun updateSortVisibility() {
        // 仅 TYPE_POST_SALE 时显示排序栏
        requireView().findViewById<GachaSortLayout>(R.id.gacha_sort_layout)!!.visibleOrGone(swapType == PostSaleSwapType.TYPE_POST_SALE)
    }

    private fun processOnFilterItemClick(sortBean: SortBean) {
        // A null mParams is ignored. Otherwise the map is taken by reference and a fresh load
        // starts.
        sortBean.mParams?.let {
            filterParams = it
            requestData(false)
        }
    }

    private fun processOnSortItemClick(sort: Sort?) {
        // A null sort or null params changes nothing. Any exception thrown while starting the
        // reload is swallowed.
        try {
            val params = sort?.params
            if (sort != null && params != null) {
                sortParams = params
                requestData(false)
            }
        } catch (e: Throwable) {
        }
    }

    override fun onFavoriteChanged(
        position: Int,
        isFavorite: Boolean
    ) {
        val adapter = this@PostSaleCenterFragment.adapter as PostSellAdapter?
        if (isFavorite) {
            adapter?.unBradeLiaFavorite(requireContext(), position)
        } else {
            adapter?.bradeLiaFavorite(requireContext(), position)
        }
    }
}
