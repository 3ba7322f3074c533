/*
 * Shows a paged list of boxes in a pull-to-refresh RecyclerView and picks its query from the
 * "energy" intent extra. loadData asks the ViewModel for a page, and registerObserver sends each
 * LiveData result to updateBoxes, which replaces or appends rows and advances mPager. The refresh
 * button and onResume send the ids of the visible boxes for a status refresh, and
 * handleRefreshResponse merges the reply. A favorite tap stores its row position so the add or
 * delete observer updates that row. The lifecycle overrides wrap the base calls with QAPM
 * instrumentation.
 */
package cc.topop.sellevan.ui.yifan.ouqi.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.ext.toBindRecycleView
import cc.topop.sellevan.common.ext.unYiFanFavorite
import cc.topop.sellevan.common.ext.yifanFavorite
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ActivityOuqiHotListBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.home.model.OqsRecommendViewModel
import cc.topop.sellevan.ui.yifan.ouqi.adapter.OuQiRecomdAdapter2

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 热卖赏列表，携带 energy 参数时展示能量值专场
 */
@QAPMInstrumented
class OuQiHotListActivity(private val layoutId: Int = R.layout.activity_ouqi_hot_list) :
    NewBaseVMActivity<OqsRecommendViewModel, ActivityOuqiHotListBinding>() {

    /**
     * Only the refresh button sets this, so only a refresh the user starts stops the icon
     * animation and shows the toast; refreshes from onResume do neither.
     */
    private var isRefreshing = false
    private var isEnergyMode = false
    /**
     * Fixed query used only in energy mode and sent unchanged with every page.
     */
    private val params = HashMap<String, String>().apply {
        put("isLuckySpecial", "1")
        put("sort", "3")
    }

    private val adapter = OuQiRecomdAdapter2()

    /**
     * Holds only the last tapped favorite position. Each collect reply applies the change to
     * whatever position is stored when that reply arrives.
     */
    private var clickedPosition = 0
    override fun getLayoutId(): Int = layoutId

    override fun initView() {

        mBinding().swipeRefreshLayout.setOnRefreshListener { loadData(false) }
        mBinding().swipeRefreshLayout.setOnLoadMoreListener { loadData(true) }
        mBinding().rvData.layoutManager = LinearLayoutManager(this)
        mBinding().rvData.addItemDecoration(
            GridItemDecoration.Builder(this)
                .color(resources.getColor(R.color.oqs_page_bg_color))
                .setHor(true)
                .setHead(false)
                .setBorder(true)
                .size(DensityUtil.dip2px(this, 15f))
                .setDrawFirstTopLine(true)
                .build()
        )
        adapter.toBindRecycleView(mBinding().rvData)
        // Reads the item at position as a Box and opens the detail screen with its id.
        adapter.setOnItemClickListener { adapter, _, position ->
            DIntent.showYiFanDetailActivity(this, (adapter.data[position] as Box).id)
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data.get(position)
            if (view?.id == R.id.like_layout) {
                if (bean is Box) {
                    clickedPosition = position
                    // A box that is already a favorite asks for a delete, otherwise an add. The
                    // reply comes back through addYifanCollect or deleteYifanCollect.
                    mModel().addOrDeleteYifanCollect(bean.id, !bean.is_favorite)
                }
            }
        }

        mBinding().ivRefresh.setOnClickListener {
            mBinding().ivRefresh.startAnimator()
            isRefreshing = true
            // The reply comes through refreshYifanRes to handleRefreshResponse, which clears this
            // flag.
            mModel().refreshYifanItems(adapter.getVisibleBoxIds(mBinding().rvData))
        }

        loadData(false)
    }

    /**
     * isEnergyMode is set only in titleInit, so titleInit must run before the first loadData for
     * the energy query to be used. Both branches pass the current mPager.
     */
    override fun loadData(isMore: Boolean) {
        super.loadData(isMore)
        if (isEnergyMode) {
            mModel().getYifanList(mPager, params)
        } else {
            mModel().getHotYifanList(mPager, 6)
        }
    }

    private fun handleRefreshResponse(response: YiFanResponse) {
        if (isRefreshing) {
            isRefreshing = false
            mBinding().ivRefresh.clearAnimator()
            Toast.makeText(this, "刷新成功", Toast.LENGTH_SHORT).show()
        }
        // Runs on every refresh reply, including those started from onResume.
        adapter.updateBoxes(response.boxes)
    }

    /**
     * Load-more with a null or empty list ends paging with no more data; otherwise the rows are
     * appended. A first-page result replaces all rows, even when it is empty. mPager grows on
     * every call, so after a first page and two load-mores it is three higher than before the
     * first page.
     */
    fun updateBoxes(totalBoxes: List<OuQiClassifyBox>?, isMore: Boolean) {
        if (isMore) {
            if (!totalBoxes.isNullOrEmpty()) {
                mBinding().swipeRefreshLayout.finishLoadMore()
                adapter.addData(totalBoxes)
            } else {
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            mBinding().swipeRefreshLayout.finishRefresh()
            // The first-page result is cast to MutableList<MultiItemEntity>? before it replaces
            // the adapter data.
            adapter.setNewData(totalBoxes as MutableList<MultiItemEntity>?)
        }

        mPager++
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(OuQiHotListActivity::class.java.name)
        super.onResume()
        // Sends no request when no box is visible, for example on a resume before the first page
        // has arrived.
        adapter.getVisibleBoxIds(mBinding().rvData).takeIf { it.isNotEmpty() }?.let { list ->
            mModel().refreshYifanItems(list)
        }
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        // The energy query replies through yifanListRes and yifanMoreListRes, and the hot query
        // through hotListRes and moreHotListRes. The first of each pair replaces the rows and the
        // second appends them.
        mModel().yifanListRes.observe(this) {
            updateBoxes(it.totalBoxes, false)
        }

        mModel().yifanMoreListRes.observe(this) {
            updateBoxes(it.totalBoxes, true)
        }

        mModel().hotListRes.observe(this) {
            updateBoxes(it.hotBoxes, false)
        }

        mModel().moreHotListRes.observe(this) {
            updateBoxes(it.hotBoxes, true)
        }

        mModel().refreshYifanRes.observe(this) {
            handleRefreshResponse(it!!)
        }

        mModel().addYifanCollect.observe(this) {
            adapter.yifanFavorite(this, clickedPosition)
        }
        mModel().deleteYifanCollect.observe(this) {
            adapter.unYiFanFavorite(this, clickedPosition)
        }
    }

    override fun titleInit() {
        // Picks the mode once per creation. loadData reads it to choose between the two queries.
        isEnergyMode = intent.getBooleanExtra("energy", false)
        if (isEnergyMode) {
            initTitle(title = "能量值专场")
        } else {
            initTitle(title = "热卖赏")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(OuQiHotListActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, OuQiHotListActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(OuQiHotListActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(OuQiHotListActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(OuQiHotListActivity::class.java.name)
        super.onStop()
    }
}
