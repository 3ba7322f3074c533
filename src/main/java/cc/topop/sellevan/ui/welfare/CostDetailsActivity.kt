/*
 * Shows three ConsumeDetailFragment pages in a ViewPager2 tied to a tab strip, one page per
 * ConsumeDetailType. initView builds the titles and the fragments as parallel lists, binds the
 * fragments to the pager and links the pager to the tab layout. The lifecycle and key overrides
 * wrap their super calls in QAPM instrumentation calls, starting before super and, where there is
 * an end call, ending after it. registerObserver is empty, so the activity itself watches none of
 * the ViewModel's LiveData.
 */
package cc.topop.sellevan.ui.welfare

import android.os.Bundle
import android.view.KeyEvent
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.addOqsTextView
import cc.topop.sellevan.common.ext.bindCommonAdapter
import cc.topop.sellevan.databinding.LayoutCostDetailBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class CostDetailsActivity: NewBaseVMActivity<ConsumeDetailViewModel,LayoutCostDetailBinding> {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun titleInit() {
        initTitle(title = "消费明细")
    }

    private val layoutId: Int
    /**
     * Also generates a no-argument constructor, which Android needs to create the activity, and
     * that constructor uses the default layout.
     */
    @JvmOverloads
    constructor(layoutId: Int = R.layout.layout_cost_detail) : super() {
        this.layoutId = layoutId
    }

    override fun initView() {
        // Tab order must match the fragment order below, because tab i selects page i.
        val tabList = ArrayList<String>()
        tabList.add("能量值")
        tabList.add("小饼干")
        tabList.add("欧币")
        val fragmentList = ArrayList<ConsumeDetailFragment>()
        fragmentList.add(ConsumeDetailFragment(type = ConsumeDetailType.LUCK_TYPE))
        fragmentList.add(ConsumeDetailFragment(type = ConsumeDetailType.COOKIE_TYPE))
        fragmentList.add(ConsumeDetailFragment(type = ConsumeDetailType.COIN_TYPE))
        mBinding().apply {
            vpContent.bindCommonAdapter(this@CostDetailsActivity, fragmentList)
            // With three pages, a limit of 3 covers every other page, so no fragment is dropped
            // and recreated while switching tabs.
            vpContent.offscreenPageLimit = tabList.size
            costTopTabLayout.addOqsTextView(this@CostDetailsActivity, tabList)
            ViewPager2Delegate.install(vpContent, costTopTabLayout)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class setup falls inside the traced
        // span.
        QAPMTraceEngine.startTracing(CostDetailsActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, CostDetailsActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(CostDetailsActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(CostDetailsActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(CostDetailsActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(CostDetailsActivity::class.java.name)
        super.onStop()
    }

    override fun registerObserver() {
    }
}
