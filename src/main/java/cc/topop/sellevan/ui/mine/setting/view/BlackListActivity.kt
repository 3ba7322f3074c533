/*
 * Shows the blocked-users list in a paged, pull-to-refresh list, and lets a tapped entry be
 * removed after a confirm popup. Refresh and load-more call the view model with a page counter.
 * Its three LiveData results come back through registerObserver: list results go to
 * onBlackListLoaded, and a removal reloads from page 0. The lifecycle and key overrides only wrap
 * the base class calls with QAPM tracing.
 */
package cc.topop.sellevan.ui.mine.setting.view

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.BlackList
import cc.topop.sellevan.bean.requestbean.BlackRequest
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.databinding.LayoutCommonRecyviewBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel
import cc.topop.sellevan.ui.mine.setting.adapter.BlackListAdapter
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.DefaultEmptyView

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class BlackListActivity(private val layoutId: Int=R.layout.layout_common_recyview) :
    NewBaseVMActivity<SettingViewModel, LayoutCommonRecyviewBinding>() {
    /**
     * The next page to request; loadFirstPage resets it to 0, and it goes up by one after each
     * list result of either kind.
     */
    private var page = 0
    private val adapter = BlackListAdapter()
    override fun getLayoutId(): Int = layoutId
    override fun initView() {
        mBinding().swipeRefreshLayout.apply {
            setOnRefreshListener { loadFirstPage() }
            setOnLoadMoreListener { loadNextPage() }
        }
        mBinding().recyclerView.layoutManager = LinearLayoutManager(this)
        // The position is read at confirm time, so the removal uses whatever user sits at that
        // index then. Errors from building or showing the popup are only logged.
        adapter.setOnItemClickListener { _, _, position ->
           try {
               TipsPop(
                   this@BlackListActivity,
                   centerMsg = "解除后可以看到他的欧圈动态，确认解除屏蔽?",
                   confirmLis = {
                       mModel().removeBlackList(BlackRequest(adapter.data[position].id))
                   }
               ).showOqsPop()
           }catch (e:Throwable){
               Log.e("error","have a error ->${e.message}")
           }
        }
        // The adapter shows this view while its data is empty.
        adapter.emptyView = DefaultEmptyView(this)
        mBinding().recyclerView.adapter = adapter
        // The first request is for page 0; its result arrives through the blackListRes observer.
        loadFirstPage()
    }

    override fun registerObserver() {
        mModel().blackListRes.observe(this) {
            onBlackListLoaded(it, false)
        }
        mModel().moreBlackListRes.observe(this) {
            onBlackListLoaded(it, true)
        }
        // A successful removal refetches from page 0 instead of dropping the row locally, so page
        // numbering restarts.
        mModel().removeBlackListRes.observe(this) {
            loadFirstPage()
        }
    }

    /**
     * A load-more appends its batch and closes the footer, marking no more data when the batch is
     * empty or null; a refresh replaces the whole list.
     */
    private fun onBlackListLoaded(mBlackList: BlackList, isLoadMore: Boolean) {
        if (isLoadMore) {
            adapter.addData(mBlackList.blacks ?: ArrayList())
            if (mBlackList.blacks?.isNotEmpty() == true) {
                mBinding().swipeRefreshLayout.finishLoadMore()
            } else {
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            adapter.setNewData(mBlackList.blacks)
            mBinding().swipeRefreshLayout.finishRefresh()
        }
        // Both kinds of result count: after the first load page is 1, and after one load-more it
        // is 2, even if that batch was empty.
        page++
    }

    override fun titleInit() {
        initTitle(title = "屏蔽列表")
    }

    private fun loadNextPage() {
        mModel().getMineBlackList(page)
    }

    private fun loadFirstPage() {
        page = 0
        mModel().getMineBlackList(page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the measured
        // span.
        QAPMTraceEngine.startTracing(BlackListActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, BlackListActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(BlackListActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(BlackListActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(BlackListActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(BlackListActivity::class.java.name)
        super.onStop()
    }

}
