/*
 * Shows one topic's machines in a two-column grid, with pull-to-refresh, paging and optional
 * filter and sort tabs built from the topic's data. init reads the topic id and type from the
 * intent, picks a list generator by type and creates the topic and collection presenters.
 * setupRefresh then requests the first page, and setupRecycler binds the adapter. TopicPresenter
 * answers through onSuccessSetTitle, onSuccessGetMachine and showError, while favorite taps go
 * through CollectionPresenter and come back to onCollectSuccess or onCancelCollectSuccess with the
 * tapped position. A one-second timer, stored in disposable and stopped in onDestroy, counts down
 * snap-sale times and redraws the list.
 */
package cc.topop.sellevan.ui.topic.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.TopicFilter
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.common.callback.AdapterListener
import cc.topop.sellevan.common.ext.favorite
import cc.topop.sellevan.common.ext.unFavorite
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DataHolder
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.topic.adapter.MachineTopicAdapter
import cc.topop.sellevan.ui.widget.PagerSlidingTabStrip2
import cc.topop.sellevan.ui.widget.StrokeTextView
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import io.reactivex.Observable
import io.reactivex.Observer

import java.util.concurrent.TimeUnit

import cc.topop.sellevan.ui.topic.generator.GeneratorFactory
import cc.topop.sellevan.ui.widget.DataGenerating
import cc.topop.sellevan.ui.mine.collection.contract.FleaMarketView
import cc.topop.sellevan.ui.mine.collection.model.CollectionModel
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenter
import cc.topop.sellevan.ui.topic.contract.TopicView
import cc.topop.sellevan.ui.topic.model.TopicModel
import io.reactivex.android.schedulers.AndroidSchedulers
import cc.topop.sellevan.ui.topic.presenter.TopicPresenter
import io.reactivex.disposables.Disposable

/**
 * 专题活动页
 */
@QAPMInstrumented
class TopicActivity : BaseActivity(), TopicView, FleaMarketView {
    override fun getTrackPageName(): String = "专题详情"

    /**
     * These lateinit fields are assigned in init and setupRecycler, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: TopicPresenter
    lateinit var adapter: MachineTopicAdapter
    lateinit var collectionPrenter: CollectionPresenter
    lateinit var generating: DataGenerating<LocalMachine>
    /**
     * Sent with every presenter request for this page; it stays 0 when the intent has no id.
     */
    var topicId: Long = 0
        private set
    /**
     * The tab strips are nullable because they come from findViewById, and every use goes through
     * a safe call.
     */
    private var sortTabs: PagerSlidingTabStrip2<TopicFilter>? = null
    private var filterTabs: PagerSlidingTabStrip2<TopicFilter>? = null
    var disposable: Disposable? = null
    /**
     * Keeps -1 when the intent has no type, and is only used to pick the generator.
     */
    private var topicType: Int = -1
    /**
     * Read from DataHolder in init and passed to the home-detail statistics event on each item
     * click; it is null when nothing is stored.
     */
    var productDetail: String? = ""
        private set

    override fun init(savedInstanceState: Bundle?) {
        // The id is read as an Int extra and then widened, so a Long extra under the same key is
        // not picked up here.
        topicId = intent.getIntExtra("id", 0).toLong()
        topicType = intent.getIntExtra("type", -1)
        // The cast throws ClassCastException if the stored value is not a String.
        productDetail = DataHolder.getInstance().getData("PRODUCT_DETAIL") as String?
        sortTabs = findViewById(R.id.tab_sort)
        filterTabs = findViewById(R.id.tab_filter)
        // The generator only shapes the first page (setNewData); pages added by load-more skip it.
        generating = GeneratorFactory.create(topicType)
        findViewById<TextView>(R.id.tv_empty_msg_bottom_view)!!.visibility = View.GONE
        findViewById<StrokeTextView>(R.id.tv_empty_msg_view)!!.text = resources.getString(R.string.no_egg_discover)
        presenter = TopicPresenter(this, TopicModel())
        collectionPrenter = CollectionPresenter(this, CollectionModel())

        // The refresh listener and the first request are set up before the adapter is created in
        // setupRecycler.
        setupRefresh()
        setupRecycler()
    }

    override fun setLayout() = R.layout.activity_topic

    private fun setupRecycler() {
        adapter = MachineTopicAdapter()
        val mgr = GridLayoutManager(this, 2)
        adapter.bindToRecyclerView(findViewById(R.id.recy_data))
        // Items of type 100 or 102 span both columns, and type 103 takes one, so two 103 items
        // share a row; any other type, or a null item, spans the full row.
        mgr.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getItem gives null for a position outside the data list, and that falls through
                // to the full-width branch.
                return when (adapter.getItem(position)?.itemType) {
                    102, 100 -> 2
                    103 -> 1
                    else -> 2
                }
            }
        }
        findViewById<RecyclerView>(R.id.recy_data)!!.layoutManager = mgr
        val builder = GridItemDecoration.Builder(this)
                .setHead(false)
                .setHor(true)
                .color(resources?.getColor(R.color.gacha_color_bg)!!)
                .size(resources?.getDimension(R.dimen.gacha_interval_medium)!!.toInt())
        // Spacing uses the background colour and the medium interval size, and no line is drawn
        // above the first row.
        builder.setDrawFirstTopLine(false)
        findViewById<RecyclerView>(R.id.recy_data)!!.addItemDecoration(builder.build())
        findViewById<RecyclerView>(R.id.recy_data)!!.setHasFixedSize(true)
        adapter.mOnMachineClickListener = object : AdapterListener.OnMachineClickListener {
            override fun onClickMachine(machine: LocalMachine, position: Int) {
                // A click on an item with no machine does nothing; otherwise it sends two
                // statistics events and then opens the machine's detail screen.
                machine?.machine?.let {
                    UMengStatistics.getInstance().eventProductDetail(this@TopicActivity, MtaProductType.TopicDetail, it.id.toString(),
                            MtaTargetType.judgeMachineTargetType(it.is_shop))
                    UMengStatistics.getInstance().eventHomeDetail(this@TopicActivity, productDetail)
                    DIntent.showSwitchTwistEggDirectBuyActivity(this@TopicActivity, it)
                }
            }
        }
        adapter.setEnableLoadMore(true)
        // Load-more asks for the next page with isLoadMore true, and the result is appended in
        // onSuccessGetMachine.
        adapter.setOnLoadMoreListener({
            presenter.getTopicMachines(topicId, true)
        }, findViewById(R.id.recy_data))
        // Only the favorite icon and like count react. The current is_favorite flag picks collect
        // or cancel, and the position is passed along so the callback updates the same row.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_machine_favorite || view.id == R.id.tv_like_num) {
                // runCatching silently drops a failed cast or an out-of-range position.
                runCatching {
                    val machine = adapter.data[position] as LocalMachine
                    val descMachine = machine.descMachine
                    if (descMachine != null) {
                        if (descMachine.is_favorite) {
                            collectionPrenter.cancelCollect(descMachine.id, position, machine.machine?.source_type)
                        } else {
                            collectionPrenter.collect(descMachine.id, position, machine.machine?.source_type)
                        }
                    }
                }
            }
        }

        // Counts down snap-sale times once per second
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                // Kept so that onDestroy can stop the timer.
                disposable = d
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onNext(t: Long) {
                // Each item with a snap sale loses one second from both times per tick, so an
                // end_time of 60 reads 59 after one tick. The whole list is redrawn only when at
                // least one item changed.
                var isTick = false
                adapter.data.forEach {
                    if (it is Machine) {
                        if (it.snap_sale != null) {
                            isTick = true
                            it.start_time--
                            it.end_time--
                        }
                    }
                }
                if (isTick) {
                    TLog.d("Observable.interval", "我刷新了 您看对吗？")
                    adapter.notifyDataSetChanged()
                } else {
                    TLog.d("Observable.interval", "我不刷新 气死你")
                }

            }

            // After an error the interval stops and is not restarted.
            override fun onError(e: Throwable) {
            }
        })
    }


    private fun setupRefresh() {
        findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.setOnRefreshListener {
            // Pull-to-refresh repeats the first-page request, so the list is replaced rather than
            // appended.
            reload()
        }
        presenter.getTopicMachines(topicId, false)
    }

    private fun reload() {
        presenter.getTopicMachines(topicId, false)
    }

    override fun onSuccessSetTitle(it: Topic?) {
        // A null topic gives an empty title. The top bar is shown when either the filter tabs or
        // the sort tabs have entries.
        findViewById<TextView>(R.id.tv_title)!!.text = it?.title ?: ""
        val hasFilter = setupFilters(it)
        val hasSort = setupSorts(it)
        if (hasFilter || hasSort) {
            findViewById<LinearLayout>(R.id.ll_top)!!.visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_top)!!.visibility = View.GONE
        }
    }

    private fun setupFilters(it: Topic?): Boolean {
        // Elvis binds tighter than the comparison, so a null topic or null filter list counts as
        // size 0 and hides the strip.
        if (it?.filters?.size ?: 0 > 0) {
            filterTabs?.visibility = View.VISIBLE
            filterTabs?.setData(it?.filters)
            // Each call replaces the listener. Picking a tab scrolls to the top and asks for the
            // list filtered by the tab's value, which may be null.
            filterTabs?.setTabSelectedListener(object : PagerSlidingTabStrip2.OnTabSelectedListener<TopicFilter> {
                override fun onTabSelected(index: Int, tab: TopicFilter?) {
                    findViewById<RecyclerView>(R.id.recy_data)!!.scrollToPosition(0)
                    presenter.filterTopicMachines(topicId, tab?.value)
                }

                override fun onTabUnselected(index: Int, tab: TopicFilter?) {

                }

            })
            return true
        } else {
            filterTabs?.visibility = View.GONE
            return false
        }
    }

    private fun setupSorts(it: Topic?): Boolean {
        // Follows the same null and empty rules as the filter strip, but the selected value is
        // sent as a sort.
        if (it?.sorts?.size ?: 0 > 0) {
            sortTabs?.visibility = View.VISIBLE
            sortTabs?.setData(it?.sorts)
            sortTabs?.setTabSelectedListener(object : PagerSlidingTabStrip2.OnTabSelectedListener<TopicFilter> {
                override fun onTabSelected(index: Int, tab: TopicFilter?) {
                    findViewById<RecyclerView>(R.id.recy_data)!!.scrollToPosition(0)
                    presenter.sortTopicMachines(topicId, tab?.value)
                }

                override fun onTabUnselected(index: Int, tab: TopicFilter?) {

                }

            })
            return true
        } else {
            sortTabs?.visibility = View.GONE
            return false
        }
    }

    override fun onSuccessGetMachine(it: MutableList<LocalMachine>?, isLoadMore: Boolean) {
        // Load-more appends the raw page. An empty page ends paging and a non-empty one allows
        // another, while a null page leaves the paging state as it was.
        if (isLoadMore) {
            it?.let {
                adapter.addData(it)
                if (it.size > 0) {
                    adapter.loadMoreComplete()
                } else {
                    adapter.loadMoreEnd()
                }
            }
        } else {
            // A first page or refresh replaces all items with the generated list; a null result
            // keeps the old items.
            it?.let {
                adapter.setNewData(generating.generate(it))
            }
        }
        // The empty view depends on the total item count, and the refresh indicator is stopped in
        // both branches.
        if (adapter.data.size == 0) {
            findViewById<ConstraintLayout>(R.id.con_empty_view)!!.visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.con_empty_view)!!.visibility = View.GONE
        }
        finishRefresh(findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!)
    }

    override fun onGetCollectionSuccess(responseBean: GetCollectionResponseBean, isCollection: Boolean) {
    }

    override fun onCollectSuccess(pos: Int) {
        // pos is the adapter position passed when the collect request was made; the favorite state
        // changes only if that row is still a LocalMachine.
        if (adapter.data[pos] is LocalMachine) {
            favorite(adapter, this, pos)
        }
    }

    override fun onCancelCollectSuccess(pos: Int) {
        if (adapter.data?.get(pos) is LocalMachine) {
            unFavorite(adapter, this, pos)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the timer stops the per-second callbacks, which would otherwise keep touching
        // the adapter after the activity is destroyed.
        disposable?.dispose()
    }

    override fun showError(msg: String) {
        super.showError(msg)
        // Failed requests also stop the refresh indicator, so the spinner does not keep running
        // after an error.
        finishRefresh(findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!)
    }
}
