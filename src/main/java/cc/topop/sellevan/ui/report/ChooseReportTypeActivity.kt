/*
 * Shows a list of report types loaded through ReportViewModel and acts on the one the user taps.
 * titleInit reads the circle id and sets pickMode from it, so it must run before any item tap.
 * initView wires the list and pull-to-refresh and starts the first load, and registerObserver
 * fills the adapter from each reportTypeRes result. A tap either posts the chosen type on the
 * "CHOOSE_REPORT_TYPE" bus or opens the report screen with the circle id and that type, and closes
 * this screen in both cases. The lifecycle overrides wrap the superclass calls in QAPM tracing.
 */
package cc.topop.sellevan.ui.report

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.ActivityFeedbackSelectTypeBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.setting.adapter.FeedbackTypeAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class ChooseReportTypeActivity(private val layoutId: Int=R.layout.activity_feedback_select_type) : NewBaseVMActivity<ReportViewModel, ActivityFeedbackSelectTypeBinding>() {
    override fun getLayoutId() = layoutId

    // Opened without a circle id: the chosen type is posted back instead of opening the report form
    private var pickMode: Boolean = false
    /**
     * Created once with the activity and reused for every load, because setNewData swaps in each
     * new list.
     */
    private var adapter: FeedbackTypeAdapter = FeedbackTypeAdapter()
    /**
     * Empty when the intent has no id, and a blank value here is what turns on pickMode.
     */
    private var circleId: String = ""
    override fun initView() {
        mBinding().oqsBtnConnectCustService.setOnClickListener {
            DIntent.showCustServiceActivity(this, null)
        }
        setupRecyclerView()
        setupSwipeRefresh()
        loadReportTypes()
    }

    override fun registerObserver() {
        mModel().reportTypeRes.observe(this) {
            // Runs for every result, including the first load from initView, so the
            // pull-to-refresh spinner is stopped whichever way the load started.
            mBinding().swipeRefreshLayout.finishRefresh()
            adapter.setNewData(it.types)
        }
    }

    override fun titleInit() {
        // The extra key is spelled "cirlceId", and PostReportActivity reads the same key, so a
        // rename must change both files and every sender. isBlank also treats an id made only of
        // spaces as missing.
        circleId = intent.getStringExtra("cirlceId")?:""
        pickMode = circleId.isBlank()
        initTitle(title = "请选择举报类型")
    }

    private fun setupRecyclerView() {
        mBinding().rvData.layoutManager = LinearLayoutManager(this)
        mBinding().rvData.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onFeedbackItemChildClick(adapter, view, position)
        }
        // Shown while the adapter holds no types, for example before the first result or after an
        // empty list.
        adapter.setEmptyView(DefaultEmptyView(this))
    }

    private fun onFeedbackItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        when (view.id) {
            R.id.view_feedback_item -> {
                if (pickMode) {
                    // Reads from this.adapter, not the lambda parameter: the parameter shadows the
                    // field and is only a BaseQuickAdapter<*, *>. The posted object is the
                    // adapter's element, which PostReportActivity casts to FeedbackType.
                    LiveEventBus.get<Any>("CHOOSE_REPORT_TYPE").post(this.adapter.data[position])
                    finish()
                } else {
                    // The screen finishes after either branch, so going back from the report form
                    // skips this list.
                    DIntent.showReportActivity(this, circleId, this.adapter.data[position])
                    finish()
                }
            }
            else -> {}
        }
    }


    private fun setupSwipeRefresh() {
        // Paging is turned off, so each load fetches the whole list and only pull-to-refresh
        // reloads it.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            loadReportTypes()
        }
    }

    private fun loadReportTypes() {
        // Nothing is returned here; the list is filled when reportTypeRes emits in
        // registerObserver.
        mModel().getReportType()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the base class setup, including the
        // initView and titleInit it drives, is timed.
        QAPMTraceEngine.startTracing(ChooseReportTypeActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, ChooseReportTypeActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(ChooseReportTypeActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(ChooseReportTypeActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The state monitor is told about start and stop before the superclass runs.
        QAPMApplicationStateMonitor.getInstance().activityStarted(ChooseReportTypeActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(ChooseReportTypeActivity::class.java.name)
        super.onStop()
    }

}
