/*
 * Shows a level-reward screen: a header built from the signed-in user's data above a list of
 * levels, each with its prizes. The rows come from the view model's userLevelPrizeListRes. That
 * data is requested once in initView and again on each pull-to-refresh. Every non-null user
 * emission from UserSession re-attaches the adapter, rebuilds the header and sets the level the
 * rows compare against. The lifecycle overrides wrap the base-class calls with QAPM tracing and
 * state reporting.
 */
package cc.topop.sellevan.ui.mine.experence.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.LayoutCommonRecyviewBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.experence.view.adapter.ExperenceAdapter2
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.ExpProgressView

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import cc.topop.sellevan.account.UserSession

@QAPMInstrumented
class ExperienceActivity(private val layoutId: Int = R.layout.layout_common_recyview): NewBaseVMActivity<MineViewModel, LayoutCommonRecyviewBinding>() {

    /**
     * A single adapter instance is kept across header rebuilds, so the user level and the loaded
     * rows live in the same object.
     */
    private val adapter = ExperenceAdapter2()

    private fun initRefreshLayout() {
        mBinding().swipeRefreshLayout.apply {
            // Only pull-down refresh is enabled, because the level list is loaded whole rather
            // than in pages.
            setEnableLoadMore(false)
            setOnRefreshListener {
                // A refresh issues the same request as the first load, and the spinner is stopped
                // only in registerObserver when the result arrives.
                loadLevelPrizeList()
            }
        }
    }

    private fun loadLevelPrizeList() {
        mModel().getLevelPrizeList()
    }

    private fun observeUserInfo() {
        // Null emissions are skipped, so the screen keeps whatever header it last built until a
        // real user arrives.
        UserSession.userLiveData().observe(this) {
            it?.let {
                // Each row compares this value with its own level to decide whether to show the
                // reached-state icon.
                adapter.userLevel = it.level
                mBinding().recyclerView.layoutManager = LinearLayoutManager(this)
                mBinding().recyclerView.adapter = adapter
                // The old header is cleared first, so repeated user updates replace the header
                // instead of stacking copies.
                adapter.removeAllHeaderView()
                val headerView = LayoutInflater.from(this).inflate(R.layout.exp_headerview, null)
                headerView.fbi<TextView>(R.id.tv_level).text = "Lv${it.level}"
                headerView.fbi<TextView>(R.id.tv_nick_name).text = it.nickname
                LoadImageUtils.loadCircleImage(headerView.fbi<ImageView>(R.id.iv_avatar), it.image)
                headerView.fbi<ExpProgressView>(R.id.exp_progress_view).setData(it)
                adapter.addHeaderView(headerView)
                adapter.setEmptyView(DefaultEmptyView(this))
                // Tapping a level shows the title of its first prize
                adapter.setOnItemClickListener { _, _, position ->
                    val data = adapter.data[position]
                    // A level with a null or empty prize list gives no toast, and a null title is
                    // shown as an empty string.
                    if (!data.prizes.isNullOrEmpty()) {
                        ToastUtils.show(this, data.prizes!![0].title ?: "")
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        observeUserInfo()
        initRefreshLayout()
        // The user observer is registered before the first load, so a header and adapter can be
        // attached independently of when the list result lands.
        loadLevelPrizeList()
    }

    override fun registerObserver() {
        // Every result, including the first load, ends the refresh animation, and setNewData
        // replaces the whole list rather than appending.
        mModel().userLevelPrizeListRes.observe(this) {
            mBinding().swipeRefreshLayout.finishRefresh()
            adapter.setNewData(it.levels)
        }
    }

    override fun titleInit() {
        initTitle(title = "等级奖励")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class's setup is included before the
        // end marker is recorded.
        QAPMTraceEngine.startTracing(ExperienceActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key press is reported first, and the default key handling still decides the return
        // value.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, ExperienceActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(ExperienceActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(ExperienceActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // The monitor is told about start and stop before the base class handles them.
        QAPMApplicationStateMonitor.getInstance().activityStarted(ExperienceActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(ExperienceActivity::class.java.name)
        super.onStop()
    }
}
