/*
 * Shows a grid of machines related to a RelateBox taken from the intent, with the box rendered in
 * a header view above them. init reads the intent and builds the collection and machine-buy
 * presenters. It then wires the refresh, load-more and click handlers and requests the first page,
 * and results arrive through the CollectionView and MachineBuyView callbacks. Favourite toggles go
 * to the collection presenter with the row position, and favorite / unFavorite update the row at a
 * given position. Favourite events posted on RxBus are applied to the adapter until the
 * subscription is disposed in onDestroy.
 */
package cc.topop.sellevan.ui.mine.collection.view.activity

import android.os.Bundle

import app.widget.RelateHeadView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachineFavoriteEvent
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.bean.responsebean.RelateBox
import cc.topop.sellevan.common.ext.favorite
import cc.topop.sellevan.common.ext.unFavorite
import cc.topop.sellevan.common.ext.updateFavorite
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyPresenter
import cc.topop.sellevan.ui.machinebuy.contract.MachineBuyView
import cc.topop.sellevan.ui.machinebuy.model.MachineBuyModel
import cc.topop.sellevan.ui.machinebuy.presenter.MachineBuyPresenterImpl
import cc.topop.sellevan.ui.recomdClassify.view.adapter.ClassifyRecyAdapter
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenter
import cc.topop.sellevan.ui.mine.collection.contract.CollectionView
import cc.topop.sellevan.ui.mine.collection.model.CollectionModel
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenterImpl

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_machine_relate.*

class MachineRelateActiviy : BaseActivity(), CollectionView, MachineBuyView {
    private lateinit var collectionPresenter: CollectionPresenter
    private lateinit var machineBuyPresenter: MachineBuyPresenter
    private var classifyAdapter: ClassifyRecyAdapter? = null
    private var headerView: RelateHeadView? = null
    private var relateBox: RelateBox? = null
    private var isShop = false
    // Id sent with every getRelateMachines request; it is 0 when the intent carried no usable box.
    var relateId = 0L
    // Captured in onSubscribe so that onDestroy can dispose the RxBus subscription.
    var disposable: Disposable? = null

    override fun setLayout(): Int {
        return R.layout.activity_machine_relate
    }

    private fun parseIntentData() {
        // A missing extra, or one of another type, makes the cast throw. The catch then leaves
        // relateBox null, and relateId falls back to 0.
        relateBox = try {
            intent.getSerializableExtra("data") as RelateBox
        } catch (e: Throwable) {
            null
        }
        isShop = intent.getBooleanExtra("is_shop", false)
        relateId = relateBox?.id ?: 0
    }

    private fun initPresenters() {
        collectionPresenter = CollectionPresenterImpl(this, CollectionModel())
        machineBuyPresenter = MachineBuyPresenterImpl(this, MachineBuyModel())
    }

    private fun initRecyclerView() {
        headerView = RelateHeadView(this)
        classifyAdapter = ClassifyRecyAdapter()

        val gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.setAutoMeasureEnabled(true)

        rv_data.layoutManager = gridLayoutManager
        rv_data.adapter = classifyAdapter
        (rv_data.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val dividerItemDecoration = GridItemDecoration.Builder(this)
            .setHead(true)
            .setHor(true)
            .color(resources.getColor(R.color.transparent))
            .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
            .build()
        rv_data.addItemDecoration(dividerItemDecoration)
        classifyAdapter?.addHeaderView(headerView)

        // The position indexes adapter.data. A failing cast or launch is swallowed by the empty
        // catch, so the click simply does nothing.
        classifyAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                try {
                    DIntent.showSwitchTwistEggDirectBuyActivity(
                        this,
                        (adapter.data[position] as LocalMachine).machine
                    )
                } catch (e: Throwable) {
                }
            }

        classifyAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_like, R.id.tv_like_num -> {
                    val localMachine = adapter.data[position] as LocalMachine
                    // The current favourite state and id come from descMachine, while the source
                    // type comes from machine. A row without descMachine ignores the tap. The
                    // position is handed to the presenter along with the id.
                    localMachine.descMachine?.let { machine ->
                        if (machine.is_favorite) {
                            collectionPresenter.unFavoriteMachine(
                                (machine.id),
                                position,
                                (localMachine.machine?.source_type)
                            )
                        } else {
                            collectionPresenter.favoriteMachine(
                                machine.id,
                                position,
                                localMachine.machine?.source_type
                            )
                        }
                    }
                }
            }
        }

        classifyAdapter?.setEnableLoadMore(true)
        // Load-more passes true so that showLocalMachines appends the page; the first load and
        // pull-to-refresh pass false.
        classifyAdapter?.setOnLoadMoreListener({
            machineBuyPresenter.getRelateMachines(relateId, true)
        }, rv_data)
        // Runs after parseIntentData, so the header receives the box read from the intent.
        headerView?.mBox = relateBox
        headerView?.bind(isShop, relateBox)
    }

    private fun initTitle() {
        tv_title?.text = "找相似"
    }

    private fun loadData() {
        machineBuyPresenter.getRelateMachines(relateId, false)
    }

    private fun initClick() {
        swipe_refresh_layout?.setOnRefreshListener { loadData() }
    }

    // parseIntentData must run before initRecyclerView and loadData, which read relateBox and
    // relateId. initPresenters must run before loadData and before any refresh or load-more
    // callback can fire.
    override fun init(savedInstanceState: Bundle?) {
        parseIntentData()
        initTitle()
        initPresenters()
        initClick()
        initRecyclerView()
        loadData()
        // Each MachineFavoriteEvent is handed to the adapter's updateFavorite. Exceptions from
        // that call are caught, so they never reach onError.
        RxBus.getDefault()?.toObservable(MachineFavoriteEvent::class.java)?.subscribe(object :
            Observer<MachineFavoriteEvent> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(event: MachineFavoriteEvent) {
                try {
                    classifyAdapter?.updateFavorite(event)
                } catch (e: Throwable) {
                }
            }

            override fun onError(e: Throwable) {
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun showLocalMachines(responseBean: LocalMachineList, loaderMore: Boolean) {
        // Stops the refresh indicator for both first-page and appended results.
        finishRefresh(swipe_refresh_layout)
        if (loaderMore) {
            // For appended pages, a null list marks the load as failed and an empty list ends
            // load-more. A non-empty list, say of 10 machines, is added and followed by
            // loadMoreComplete.
            var isSuccess = false
            responseBean.mLocalMachines?.let { list ->
                isSuccess = true
                classifyAdapter?.addData(list)
                if (list.size > 0) {
                    classifyAdapter?.loadMoreComplete()
                } else {
                    classifyAdapter?.loadMoreEnd()
                }
            }
            if (!isSuccess) {
                classifyAdapter?.loadMoreFail()
            }
        } else {
            // A first page or a refresh replaces the whole list.
            classifyAdapter?.setNewData(responseBean.mLocalMachines)
        }
    }

    override fun showError(msg: String) {
        super.showError(msg)
        // Also stops the indicator on failure, so that a failed refresh does not keep spinning.
        finishRefresh(swipe_refresh_layout)
    }

    // These callbacks are required by the view interfaces but have no effect on this screen.
    override fun showCollection(
        responseBean: GetCollectionResponseBean,
        loadMore: Boolean
    ) {
    }

    override fun showEggDetail(responseBean: EggDetailResponseBean) {
    }

    override fun showPlayEgg(responseBean: PlayEggResponseBean) {
    }

    // Updates the row at position through the adapter's favorite extension; position indexes
    // adapter.data, as in the child-click handler.
    override fun favorite(position: Int) {
        classifyAdapter?.favorite(this, position)
    }

    override fun unFavorite(position: Int) {
        classifyAdapter?.unFavorite(this, position)
    }

    // Both CollectionView and MachineBuyView declare these (as no-ops); the favourite result is
    // shown through favorite / unFavorite above.
    override fun onFavoriteResult(position: Int) {}

    override fun onUnfavoriteResult(position: Int) {}
}
