/*
 * Shows the user's cabinet products in a three-column grid with sort and filter controls, per-item
 * protect toggling, a product detail dialog, and links to the "go buy" and "don't buy" screens. A
 * load starts in refreshCabinet, which asks cabinetPresenter for data. The reply comes back
 * through onDataLoaded, which stores the response and hands its products to sortState, and the
 * adapter then shows the list that sortState derives. RxBus events, a one-minute ticker and
 * onResume all trigger redraws or reloads. The three presenters are lateinit and only exist after
 * loadContent has run initData, so every path that calls them relies on that order.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.account.UserManager
import cc.topop.sellevan.bean.local.enumtype.RefreshType
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.EggCabinetProtectBean
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.MyBradeLiaToys
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.common.ext.viewExt.setCustFont
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.mta.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseRecyFragment
import cc.topop.sellevan.ui.cabinet.CabinetSortState
import cc.topop.sellevan.ui.cabinet.contract.CabinetView
import cc.topop.sellevan.ui.cabinet.model.CabinetDetailModel
import cc.topop.sellevan.ui.cabinet.presenter.CabinetDetailPresenterImpl
import cc.topop.sellevan.ui.cabinet.presenter.CabinetPresenter
import cc.topop.sellevan.ui.eggcabinet.view.adapter.EggCabinetAdapter2
import cc.topop.sellevan.ui.bradelia.contract.MyToysStorePresenter
import cc.topop.sellevan.ui.bradelia.contract.MyToysStoreView
import cc.topop.sellevan.ui.bradelia.model.MyToysStoreModel
import cc.topop.sellevan.ui.bradelia.presenter.MyToysStorePresenterImpl
import cc.topop.sellevan.ui.bradelia.view.PosterFragment
import cc.topop.sellevan.ui.bradelia.view.PosterShowType
import cc.topop.sellevan.ui.machinebuy.view.MachineBuyCompleteListener
import cc.topop.sellevan.ui.machinebuy.view.OnCabinetRefreshListener
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_egg_cabinet2.*
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit

/**
 * Serves as the view for the cabinet, cabinet-detail and toys-store presenters. It is also the
 * callback target for the detail dialog it opens.
 */
class FragmentEggCabinet2(): BaseRecyFragment(), CabinetView, CabinetDialogFragment.Callback, MyToysStoreView  {

    /**
     * The last response passed to onDataLoaded, or null before the first load. The go-buy and
     * don't-buy actions mark products as checked on this object before passing it on.
     */
    private var eggCabinetResponse: EggCabinetResponseBean? = null

    /**
     * Holds the full product list and the selected sort and filter indexes. Every list shown,
     * except a load-more page, is derived from it.
     */
    private val sortState = CabinetSortState()
    /**
     * Assigned only in initPresenters, so any call made before initData has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var cabinetPresenter: CabinetPresenter
    private lateinit var cabinetDetailPresenter: CabinetDetailPresenterImpl
    private lateinit var bradeLiaToysStorePresenter: MyToysStorePresenter

    private fun subscribeRefreshEvents() {
        val rxBus = RxBus.getDefault()
        // This subscription is bound to the lifecycle, so it ends together with this fragment.
        rxBus?.toObservable(RefreshType::class.java)?.compose(this.bindToLifecycle())?.subscribe(object : Consumer<RefreshType?> {
            override fun accept(refreshType: RefreshType?) {
                if (refreshType == null) return
                when (refreshType) {
                    // Reloads the toys-store list through its presenter rather than the cabinet.
                    RefreshType.BradeLiaSellSuccess -> {
                        bradeLiaToysStorePresenter.loadMyToys(false)
                    }
                    RefreshType.BradeLiaModifySuccess -> DIntent.showMyToysStoreActivity(context)
                    // Both swap events reload the cabinet through refreshCabinet(false), because
                    // false is the only argument that actually sends a request.
                    RefreshType.BradeLiaSwapSuccess -> refreshCabinet(false)
                    RefreshType.BradeLiaSwapModifySuccess -> refreshCabinet(false)
                    else -> {}
                }
            }
        })
    }

    override fun showTopic(topic: Topic) {
        super.showTopic(topic)
    }

    /**
     * Turns the first params value of the chosen option into an Int, falling back to 0 when sort
     * or its params are null. A non-null but empty values collection makes first() throw.
     */
    private fun applySortFilter(sort: Sort?, fromSort: Boolean) {
        val selectedIndex = sort?.params?.values?.first()?.toInt() ?: 0
        // Without a name, the statistics label becomes "index->N", so index 2 is reported as
        // "index->2".
        val sortName = sort?.name ?: "index->${selectedIndex}"
        UMengStatistics.eventCabinetFilter(context, sortName)

        // A sort click redraws only when the index changes, but a filter click always redraws.
        // Passing false replaces the adapter data instead of appending to it.
        if (fromSort) {
            if (sortState.sortIndex() != selectedIndex) {
                setListData(sortState.filteredProducts(sortIndex = selectedIndex), false)
            }
        } else {
            setListData(sortState.filteredProducts(filterIndex = selectedIndex), false)
        }
    }

    /**
     * When an id is given, the matching product is marked checked before the list is built, so it
     * arrives preselected. Without a stored product list nothing opens.
     */
    private fun showDontBuy(id: Long? = null) {
        if (eggCabinetResponse?.products != null) {
            if (id != null) {
                eggCabinetResponse?.products?.firstOrNull { it.id == id }?.setChecked(true)
            }
            DIntent.showDontBuyActivity(context, sortState.dontBuyProducts(eggCabinetResponse))
        }
    }

    /**
     * The guard here checks only that a response exists, not its products.
     */
    private fun showGoBuy(id: Long? = null) {
        if (eggCabinetResponse != null) {
            if (id != null) {
                eggCabinetResponse?.products?.firstOrNull { it.id == id }?.setChecked(true)
            }
            DIntent.showGoBuyActivity(context, sortState.goBuyProducts(eggCabinetResponse))
        }
    }

    @SuppressLint("CheckResult")
    private fun startPeriodicRefresh() {
        // Rebinds every visible row once a minute on the main thread without loading new data, so
        // anything computed at bind time is redrawn. The lifecycle binding stops the ticker with
        // the fragment.
        Observable.interval(1, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(this.bindToLifecycle())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long?) {
                    val adapter = getListAdapter() as EggCabinetAdapter2?
                    adapter?.notifyDataSetChanged()
                }
            })
    }

    /**
     * Starting indexes come from the first sort option and the first filter option, each reading
     * its first params value. If any step throws, for example on a value that is not numeric, the
     * indexes keep whatever sortState already had.
     */
    private fun initData() {
        try {
            val sortIndex = sortState.sortOptions().firstOrNull()?.params?.values?.firstOrNull()?.toInt() ?: 0
            sortState.setSortIndex(sortIndex)
            val filterIndex = sortState.filterOptions().firstOrNull()?.params?.values?.firstOrNull()?.toInt() ?: 0
            sortState.setFilterIndex(filterIndex)
        } catch (e: Throwable) {
            // Ignore invalid data.
        }
        subscribeRefreshEvents()
        initPresenters()
        startPeriodicRefresh()
    }

    /**
     * Uses synthetic view references, so it must run after the layout is inflated. loadContent
     * calls it before initData.
     */
    private fun initView() {
        tv_title_left.setCustFont()
        iv_mine_toys_store.setOnClickListener {
            DIntent.showMyToysStoreActivity(context)
        }
        // Both click listeners go through applySortFilter, and the Boolean tells whether the sort
        // or the filter changed.
        sort_filter_view.setData(sortState.sortOptions(), sortState.filterOptions())
        sort_filter_view.setMOnSortItemClickListener { sort: Sort? ->
            applySortFilter(sort, true)
        }
        sort_filter_view.setMOnFilterItemClickListener { sort: Sort? ->
            applySortFilter(sort, false)
        }
        iv_dont_want.setOnClickListener { showDontBuy() }
        iv_place_order_ship.setOnClickListener { showGoBuy() }
    }

    /**
     * CabinetPresenter and CabinetDetailPresenterImpl each get their own CabinetDetailModel
     * instance.
     */
    private fun initPresenters() {
        cabinetPresenter = CabinetPresenter(this, CabinetDetailModel())
        cabinetDetailPresenter = CabinetDetailPresenterImpl(this, CabinetDetailModel())
        bradeLiaToysStorePresenter =
            MyToysStorePresenterImpl(this, MyToysStoreModel())
    }

    fun showProtectToast(isProtect: Boolean) {
        ToastUtils.showShortToast(if (isProtect) getString(R.string.protect_msg) else getString(R.string.no_protect_msg))
    }

    override fun showSellSuccessPoster(dataBean: MyBradeLiaToys, isSold: Boolean) {
        val sellSuccessFragment = PosterFragment().apply {
            setToy(dataBean)
            setShowType(PosterShowType.TYPE_SELL_SUCCESS)
        }
        sellSuccessFragment.showDialogFragment(activity as BaseActivity)
    }

    /**
     * Ignores results carrying the -1 id or position sentinels or a null flag. It updates the
     * first product whose id matches, refreshes the row at the position the server reported rather
     * than the index where the match was found, then stops.
     */
    override fun onProtectResult(responseBean: EggCabinetProtectBean) {
        if (responseBean.id == -1L || responseBean.isProtect == null || responseBean.position == -1) return

        val adapter = getListAdapter() as EggCabinetAdapter2?
        adapter?.data?.forEach {
            if (it is EggCabinetResponseBean.ProductsBean && it.id == responseBean.id) {
                it.setProtect(responseBean.isProtect?: false)
                val adapter = getListAdapter() as EggCabinetAdapter2?
                adapter?.notifyItemChanged(responseBean.position)

                showProtectToast(responseBean.isProtect?: false)
                return
            }
        }
    }

    override fun updateProtectAt(protect: Boolean, position: Int) {
        // Indexes the adapter data directly, so a position out of range throws.
        val item = getBaseAdapter()?.data?.get(position)
        if (item is EggCabinetResponseBean.ProductsBean) {
            item.setProtect(protect)
            getBaseAdapter()?.notifyItemChanged(position)
            showProtectToast(protect)
        }
    }
    /**
     * Ends the loading indicator that the lock click started. A true isLock shows the lock-failure
     * text, and false shows the unlock-failure text.
     */
    override fun onLockResult(isLock: Boolean) {
        dismissLoading()
        if (isLock) {
            ToastUtils.showShortToast(getString(R.string.lock_fail))
        } else {
            ToastUtils.showShortToast(getString(R.string.unlock_fail))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_egg_cabinet2
    }

    /**
     * initView must come before initData, and both only after the base class has prepared the
     * content.
     */
    override fun loadContent() {
        super.loadContent()
        initView()
        initData()
    }

    override fun onResponseBody(responseBody: ResponseBody) {}

    /**
     * Paging is off, so the base list never requests further pages by itself.
     */
    override fun usePaging(): Boolean {
        return false
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return EggCabinetAdapter2().apply {
            // Asks for the product's details. The presenter's answer reaches
            // showProductDetailDialog with this same position.
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val dataList = adapter?.data
                val item = dataList?.get(position)
                if (item != null && item is EggCabinetResponseBean.ProductsBean) {
                    cabinetDetailPresenter.loadProductDetail(item.id, position)
                }
            }
            onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_lock -> {
                        // Requests the opposite of the current protect flag. The cast assumes
                        // every row holds a ProductsBean, and the reply arrives in onProtectResult
                        // or onLockResult.
                        showLoading()
                        val item = adapter.data[position] as EggCabinetResponseBean.ProductsBean
                        cabinetPresenter.protectProduct(item.id, !item.isProtect, position)
                    }
                }
            }

        }
    }
    override fun createLayoutManager(): LinearLayoutManager {
        // GridLayoutManager extends LinearLayoutManager, so a three-column vertical grid satisfies
        // the declared return type.
        return GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
    }
    override fun getRecyclerView(): RecyclerView {
        return recycler_view
    }
    override fun getSwipeRefreshLayout(): GachaSwipeRefreshLayout {
        return swipe_refresh_layout
    }

    /**
     * A load-more page is appended to sortState and shown as received, without filtering. A full
     * load replaces sortState's products, shows its filtered list, and refreshes the adapter's
     * cabinet levels.
     */
    override fun onDataLoaded(responseBean: EggCabinetResponseBean, isLoadMore: Boolean) {

        eggCabinetResponse = responseBean

        val data: MutableList<EggCabinetResponseBean.ProductsBean>? = if (isLoadMore) {
            sortState.appendProducts(responseBean.products)
            responseBean.products
        } else {
            sortState.setProducts(responseBean.products)
            sortState.filteredProducts()
        }
        if (!isLoadMore) {
            val adapter = getListAdapter() as EggCabinetAdapter2?
            adapter?.setCabinetLevels(responseBean.cabinetLevels)
        }
        setListData(data, isLoadMore)

        // button isClickable
        val isRefreshClickable = getBaseAdapter()?.data?.size != 0
        iv_dont_want.isSelected = isRefreshClickable
        iv_dont_want.isClickable = isRefreshClickable
        iv_place_order_ship.isSelected = isRefreshClickable
        iv_place_order_ship.isClickable = isRefreshClickable
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, but only for a logged-in user.
        if (UserManager.isLogin()) {
            refreshCabinet(false)
        }
    }
    override fun refreshCabinet(isRefresh: Boolean) {
        // Only false sends a request, so refreshCabinet(true) does nothing.
        if (!isRefresh) {
            cabinetPresenter.requestCabinet(isRefresh)
        }
    }

    override fun showLocalMachines(machines: List<LocalMachine>?, isMore: Boolean) {
        super.showLocalMachines(machines, isMore)
    }

    override fun showProductDetailDialog(productDetail: CabinetDetailProductResponse, position: Int) {
        // Both a completed purchase and a refresh request from the dialog reload the cabinet. The
        // go-buy and don't-buy choices pass the product id through so that product opens
        // preselected.
        val cabinetFragment = CabinetDialogFragment().apply {
            setPosition(position)
            setMachineBuyCompleteListener(object : MachineBuyCompleteListener {
                override fun onBuyComplete() {
                    refreshCabinet(false)
                }
            })
            setMachineBuyRefreshListener( object : OnCabinetRefreshListener {
                override fun onRefresh() {
                    refreshCabinet(false)
                }
            })
            setCabinetDialogListener(object : CabinetDialogListener{
                override fun onGoBuy(id: Long) {
                    showGoBuy(id)
                }
                override fun onDontBuy(id: Long) {
                    showDontBuy(id)
                }
            })
            setCallback(this@FragmentEggCabinet2)
        }
        cabinetFragment.showIn(activity as BaseActivity, productDetail.product)
    }


}
