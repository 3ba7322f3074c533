/*
 * Shows a two-column grid of machines for the navigation value passed in the fragment arguments,
 * with pages loaded through ClassifyPresenter and favorites toggled through CollectionPresenter.
 * initView wires the list and refresh, creates both presenters and starts the first load, so both
 * presenters must be assigned before any refreshData or loadMoreData call reaches them.
 * Pull-to-refresh and the adapter's load-more callback both call loadMachines and differ only in
 * the load-more flag. Results come back through showLocalMachines, which replaces or appends rows.
 * Favorite changes arrive through favorite/unFavorite or as MachineFavoriteEvent on RxBus, and
 * that subscription is disposed in onDestroy.
 */
package cc.topop.sellevan.ui.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachineFavoriteEvent
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.Navigation
import cc.topop.sellevan.common.callback.OnScrollTopListener
import cc.topop.sellevan.common.ext.favorite
import cc.topop.sellevan.common.ext.unFavorite
import cc.topop.sellevan.common.ext.updateFavorite
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.BaseRecycleViewScrollListener
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment
import cc.topop.sellevan.ui.recomdClassify.model.ClassifyModel
import cc.topop.sellevan.ui.recomdClassify.view.adapter.ClassifyRecyAdapter
import cc.topop.sellevan.ui.recomdClassify.presenter.ClassifyPresenter
import cc.topop.sellevan.ui.recomdClassify.contract.ClassifyView
import cc.topop.sellevan.ui.mine.collection.model.CollectionModel
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_classify_inner.*

class ClassifyFragment : BaseFragment(), ClassifyView ,BradeLiaView, OnScrollTopListener {
    private var classifyAdapter: ClassifyRecyAdapter? = null
    lateinit var presenter: ClassifyPresenter
    lateinit var mCollectionPresenter: CollectionPresenter
    var disposable: Disposable? = null

    private var categoryId: Int? = null

    // Set only by loadNavigation; stays null when the arguments hold no Navigation under
    // "navigation".
    private var navigationValue:Int? = null

    // Passed unchanged into every loadMachines call.
    private var filters:HashMap<String,String>? = null

    // Running sum of vertical scroll deltas: scrolling down 30 and then up 10 leaves 20.
    var scrollOffset: Int = 0


    override fun getLayoutId(): Int {
        return R.layout.fragment_classify_inner
    }

    private fun setupRefresh() {
        swipe_refresh_layout?.setOnGachaRefreshListener {
            refreshData()
        }
    }

    override fun initView() {
        TLog.d("ClassifyFragment =====>","onVisibleLazyLoadData")
        loadNavigation()
        setupRefresh()
        setupRecyclerView()
        presenter = ClassifyPresenter(this, ClassifyModel())
        mCollectionPresenter = CollectionPresenter(this, CollectionModel())
        showRefresh(swipe_refresh_layout)
        refreshData()
        val rxBus = RxBus.getDefault()
        // The Disposable is kept from onSubscribe so onDestroy can end this subscription.
        // runCatching stops an exception from updateFavorite from escaping onNext.
        rxBus?.toObservable(MachineFavoriteEvent::class.java)?.subscribe(object : Observer<MachineFavoriteEvent> {
            override fun onSubscribe(d: Disposable) {
                this@ClassifyFragment.disposable = d
            }

            override fun onNext(machineFavoriteEvent: MachineFavoriteEvent) {
                runCatching {
                    classifyAdapter?.updateFavorite(machineFavoriteEvent)
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
    }

    private fun loadNavigation(){
        // Yields null when there are no arguments. The safe cast also turns a value that is not a
        // Navigation into null.
        val s=arguments?.get("navigation")
        navigationValue=(s as? Navigation)?.value
    }

    private fun setupRecyclerView(){
        classifyAdapter= ClassifyRecyAdapter()
        recy_data.layoutManager = GridLayoutManager(context, 2)
        // Binding to recy_data comes before the load-more listener and the empty view that use the
        // same RecyclerView.
        classifyAdapter?.bindToRecyclerView(recy_data)
        classifyAdapter?.setEnableLoadMore(true)
        classifyAdapter?.setOnLoadMoreListener(
            {
                //上拉加载
                loadMoreData()
            },
            recy_data
        )

        recy_data.addItemDecoration(
            GridItemDecoration.Builder(context).color(
                resources.getColor(R.color.gacha_color_bg)
            )
                .setHead(false)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .setHor(true)
                .setDrawFirstTopLine(true).build()
        )
        // Every adapter item is cast to LocalMachine. A row whose machine is null ignores the tap.
        classifyAdapter?.setOnItemClickListener(OnItemClickListener { adapter, _, pos ->
            val machine = (adapter.data[pos] as LocalMachine).machine
            if (machine != null) {
                UMengStatistics.getInstance().eventProductDetail(
                    context, MtaProductType.Catalog,
                    null, MtaTargetType.judgeMachineTargetType(machine.is_shop)
                )
                DIntent.showSwitchTwistEggDirectBuyActivity(context, machine)
            }
        })
//收藏操作
        classifyAdapter?.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                    // Tapping the heart icon or the like count both toggle the favorite.
                    R.id.iv_like_unchecked,R.id.tv_like_num -> {
                        //直接收藏功能
                        val bean = adapter.data[position] as LocalMachine
                        // The current favorite state and id come from descMachine, while
                        // source_type comes from machine. The position is handed on so the
                        // presenter can call back favorite or unFavorite for that same row.
                        val machine = bean.descMachine
                        if (machine != null) {
                            if (machine.is_favorite) {
                                mCollectionPresenter.cancelFavorite(machine.id, position, bean.machine?.source_type)
                            } else {
                                mCollectionPresenter.addFavorite(machine.id, position, bean.machine?.source_type)
                            }
                        }
                    }
            }
        })

        recy_data?.addOnScrollListener(object : BaseRecycleViewScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling toward later items and negative when scrolling
                // back.
                scrollOffset += dy
            }
        })
        classifyAdapter?.setEmptyView(R.layout.no_data_empty_view)
    }

    fun loadMoreData(){
        // The fourth argument true marks this as a load-more request, so the result is appended
        // instead of replacing the list.
        presenter.loadMachines(categoryId, navigationValue, filters, true, false)

    }

    fun refreshData(){
        // With the load-more flag false, the result replaces the whole list in showLocalMachines.
        presenter.loadMachines(categoryId, navigationValue, filters, false, false)

    }

    override fun dismissLoading() {
        super.dismissLoading()
        finishRefresh(swipe_refresh_layout)
    }

    // Three cases: a load-more page with 0 items calls loadMoreEnd and stops further paging; a
    // load-more page with, say, 10 items appends them and completes loading; a refresh replaces
    // all data. A null list leaves the adapter unchanged.
    override fun showLocalMachines(mLocalMachineList: LocalMachineList, isLoadMore: Boolean) {
        val machinesCache = mLocalMachineList.mLocalMachines
        if (machinesCache != null) {
            if (isLoadMore) {
                if (machinesCache.size == 0) {
                    classifyAdapter?.loadMoreEnd()
                } else {
                    classifyAdapter?.addData(machinesCache)
                    classifyAdapter?.loadMoreComplete()
                }
            } else {
                classifyAdapter?.setNewData(machinesCache)
            }
        }
        // The empty view is set again only after a refresh that left no rows, not after an empty
        // load-more page.
        if (classifyAdapter?.data?.isEmpty() == true && !isLoadMore) {
            classifyAdapter?.setEmptyView(R.layout.no_data_empty_view)
        }

        finishRefresh(swipe_refresh_layout)
    }

    override fun onCollectionLoaded(responseBean: GetCollectionResponseBean, reset: Boolean) {

    }

      override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription so events stop reaching the adapter once the fragment is
        // destroyed.
        disposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onScrollTop() {
        recy_data?.scrollToPosition(0)
    }

    override fun showError(msg: String) {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
        // After an error the adapter holds an empty list, so the no-data view shows in place of
        // stale rows.
        classifyAdapter?.setNewData(ArrayList<LocalMachine>())
    }
    override fun favorite(position: Int) {
        // The adapter update needs a Context. If the fragment has none, the callback is dropped
        // and the row is not redrawn.
        context?.let {
            classifyAdapter?.favorite(it,position)
        }
    }
    override fun unFavorite(position: Int) {
        context?.let {
            classifyAdapter?.unFavorite(it,position)
        }
    }

    companion object



}
