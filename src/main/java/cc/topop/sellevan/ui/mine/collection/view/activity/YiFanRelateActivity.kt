/*
 * Shows boxes similar to one box passed in the intent: a header describing that box sits above a
 * paged list with pull-to-refresh and load-more. The box comes from the intent "data" extra, and
 * its id drives each request to the view model for recommendations at the current mPager.
 * Observers route first-page and next-page results into applyListResult, which replaces or appends
 * rows and advances mPager. Favorite taps record their row in clickedPosition so the add/delete
 * observers mark that row, and onResume re-queries the rows on screen. The lifecycle overrides
 * wrap their super calls with QAPM tracing.
 */
package cc.topop.sellevan.ui.mine.collection.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.RelateBox
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.ext.unYiFanFavorite
import cc.topop.sellevan.common.ext.yifanFavorite
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.LayoutRecyCommonBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseOqsViewModel
import cc.topop.sellevan.ui.mine.collection.model.CollectViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.YiFanRelateHeadView
import cc.topop.sellevan.ui.yifan.ouqi.adapter.OuQiRecomdAdapter2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * 和藏品相似界面
 */
@QAPMInstrumented
class YiFanRelateActivity(
    private val layoutId: Int = R.layout.layout_recy_common
) :
    NewBaseVMActivity<BaseOqsViewModel, LayoutRecyCommonBinding>() {

    /**
     * Stays null when the "data" extra is missing or is not a RelateBox; loadData then sends no
     * request.
     */
    var relateBox: RelateBox? = null
    lateinit var headView: YiFanRelateHeadView
    /**
     * Only the latest like tap is kept here; the collect observers read it when the server result
     * arrives.
     */
    var clickedPosition: Int = 0


    var adapter = OuQiRecomdAdapter2()

    /**
     * Card and image taps open the detail screen by id. Like taps ask the view model to flip the
     * favorite state.
     */
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var values: Any? = null
        when (view?.id) {
            R.id.cl_container, R.id.iv_image -> {
                values = adapter?.data?.get(position)
                // Unlike the like branch, this branch casts to Box without an is-check.
                values as Box
                //详情页需要只需要用id
                DIntent.showYiFanDetailActivity(this, values.id)
            }
            R.id.like_layout -> {
                clickedPosition = position
                values = adapter?.data?.get(position)
                if (values is Box) {
                    // Sends the opposite of the current flag, so a box with is_favorite = true is
                    // sent false and its collect entry is deleted.
                    values.let {
                        (mModel() as CollectViewModel).addOrDeleteYifanCollect(
                            it.id,
                            !it.is_favorite)
                    }
                }
            }
        }
    }

    fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {


        // Rows whose data is not a Box are ignored.
        when (val values = adapter?.data?.get(position)) {
            is Box -> {
                DIntent.showYiFanDetailActivity(this, values.id)
            }
        }
    }

    private fun initClick() {

        // The flag decides which result LiveData answers, so refresh replaces the list and
        // load-more appends to it.
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            loadData(false)
        }

        mBinding().swipeRefreshLayout.setOnLoadMoreListener {
            loadData(true)
        }
    }

    fun setupAdapter() {
        headView = YiFanRelateHeadView(this).apply {
            setData(relateBox)
        }
        // The header shows the same relateBox that the requests are keyed on.
        adapter.addHeaderView(headView)
        adapter.emptyView = DefaultEmptyView(this@YiFanRelateActivity)
        // Keeps the header visible next to the empty view when the list has no rows.
        adapter.setHeaderAndEmpty(true)

        mBinding().recyclerView.adapter = adapter

        mBinding().recyclerView.layoutManager =
            LinearLayoutManager(this@YiFanRelateActivity, LinearLayoutManager.VERTICAL, false)


        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

    }

    /**
     * mPager advances on every result, including an empty load-more. For example, if page 2 comes
     * back empty, the footer shows no more data, nothing is appended, and mPager still steps from
     * 2 to 3.
     */
    fun applyListResult(isLoadMore: Boolean, mYiFanResponse: YiFanResponse) {
        if (isLoadMore) {
            if (mYiFanResponse.boxes.isNullOrEmpty()) {
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mBinding().swipeRefreshLayout.finishLoadMore()
                adapter.addData(mYiFanResponse.boxes)
            }
        } else {
            mBinding().swipeRefreshLayout.finishRefresh()
            // A refresh replaces all rows, and the boxes are cast to List<OuQiClassifyBox> for
            // setNewData.
            adapter.setNewData(mYiFanResponse.boxes as List<OuQiClassifyBox>)
        }
        mPager++
    }

    fun refreshBoxes(mYiFanResponse: YiFanResponse) {
        // Applies refreshed box states from refreshYifanRes to the matching rows in the adapter.
        adapter.updateBoxes(mYiFanResponse.boxes)
    }

    fun refreshVisibleItems() {
        // Collects the box ids now on screen, so only those rows are re-fetched.
        val ids = adapter.getVisibleBoxIds(mBinding().recyclerView)
        // Skips the request when nothing is visible, such as when the list is empty.
        if (ids.isNotEmpty()) {
            mModel().refreshYifanItems(ids)
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        initClick()
        setupAdapter()
        loadData(false)
    }

    override fun loadData(isMore: Boolean) {
        // The flag goes to the base loadData first, and then the request uses whatever mPager
        // holds.
        super.loadData(isMore)
        // No request is sent without a relateBox id, so refresh and load-more do nothing in that
        // case.
        relateBox?.id?.let { mModel().getYiFanBoxRecommend(it, mPager) }
    }

    override fun onResume() {
        // The begin and end calls bracket super.onResume and the visible-item refresh, so the
        // timing covers both.
        QAPMAppInstrumentation.activityResumeBeginIns(YiFanRelateActivity::class.java.name)
        super.onResume()
        refreshVisibleItems()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        mModel().yifanRecommendListRes.observe(this,
            Observer {
                applyListResult(false, it)
            })
        mModel().yifanRecommendMoreListRes.observe(this,
            Observer {
                applyListResult(true, it)
            })

        mModel().refreshYifanRes.observe(this, Observer {
            refreshBoxes(it)
        })

        // The emitted value is not read; only the signal matters, and it marks the row at
        // clickedPosition as favorited.
        mModel().addYifanCollect.observe(this, Observer {
            adapter.yifanFavorite(this@YiFanRelateActivity, clickedPosition)
        })

        mModel().deleteYifanCollect.observe(this, Observer {
            // Same pattern as adding, but it clears the favorite mark on the row at
            // clickedPosition.
            adapter.unYiFanFavorite(this@YiFanRelateActivity, clickedPosition)
        })

    }

    override fun titleInit() {
        // Any failure, whether a missing extra or a wrong type, is caught and yields null instead
        // of crashing.
        relateBox = try {
       intent.getSerializableExtra("data") as RelateBox
    } catch (e: Throwable) {
   null
    }
        initTitle(title = "找相似")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the measured create time includes it.
        QAPMTraceEngine.startTracing(YiFanRelateActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, YiFanRelateActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(YiFanRelateActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(YiFanRelateActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop is reported before super.onStop, mirroring how onStart reports the start before
        // its super call.
        QAPMApplicationStateMonitor.getInstance().activityStopped(YiFanRelateActivity::class.java.name)
        super.onStop()
    }
}
