/*
 * Shows the user's orders as three swipeable tabs. Each tab is a MineOrderFragment filtered by one
 * order state. titleInit reads the starting tab from the "ORDER_POS" intent extra.
 * initTabsAndPager then builds the fragments, binds them to the ViewPager2, links the pager to the
 * tab layout through ViewPager2Delegate, and jumps to that tab. The lifecycle overrides wrap each
 * super call with QAPM performance hooks.
 */
package cc.topop.sellevan.ui.mine.order.view

import android.os.Bundle
import android.view.KeyEvent
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OrderStateType
import cc.topop.sellevan.common.ext.addOqsTextView
import cc.topop.sellevan.common.ext.bindCommonAdapter
import cc.topop.sellevan.databinding.ActivityMineOrderBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.order.model.MineOrderViewModel
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class MineOrderActivity(private val layoutId: Int = R.layout.activity_mine_order)
    : NewBaseVMActivity<MineOrderViewModel, ActivityMineOrderBinding>() {
    /**
     * Index of the tab to open first. It stays 0 when the intent has no "ORDER_POS" extra, and
     * only the last line of initTabsAndPager reads it.
     */
    private var orderPos: Int = 0

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        initTabsAndPager()
    }

    override fun titleInit() {
        orderPos = intent.getIntExtra("ORDER_POS", 0)
        initTitle(title = "我的订单")
    }

    override fun registerObserver() {
    }

    private fun initTabsAndPager(){
        // The size of this list fixes the tab count. Three titles give indices 0 to 2, and each
        // index picks the order state handed to its fragment below.
        val orderState = ArrayList<String>().apply {
            add(resources.getString(R.string.to_confirm_all))
            add(resources.getString(R.string.to_delivery))
            add(resources.getString(R.string.already_delivery))
        }
        for (i in orderState.indices) {
            val mineOrderFragment = MineOrderFragment()
            // Each fragment gets its state before it is bound to the pager, so its first
            // refreshOrders already sends that filter.
            when (i) {
                0 -> mineOrderFragment.setOrderState(OrderStateType.TYPE_TOTAL_ORDER.type)
                1 -> mineOrderFragment.setOrderState(OrderStateType.TYPE_WAIT_SHIP.type)
                2 -> mineOrderFragment.setOrderState(OrderStateType.TYPE_ALREADY_SHIPPED.type)
                3 -> mineOrderFragment.setOrderState(OrderStateType.TYPE_LACK_WAIT.type)
            }
            fragments.add(mineOrderFragment)
        }
        mBinding().orderTopTabLayout.addOqsTextView(this, orderState)
        mBinding().vpContent.bindCommonAdapter(this, fragments)
        // A limit equal to the tab count keeps every other page created, so switching tabs does
        // not recreate a fragment and reload its list.
        mBinding().vpContent.offscreenPageLimit = orderState.size
        ViewPager2Delegate.install(mBinding().vpContent, mBinding().orderTopTabLayout)
        // This is set after the delegate is installed, so the tab layout follows the jump.
        // ViewPager2 clamps an out-of-range position to the last page.
        mBinding().vpContent.currentItem=orderPos
    }

    private val fragments = mutableListOf<NewBaseVmFragment<*, *>>()

    /** QAPM 性能监控埋点 **/
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // measured span.
        QAPMTraceEngine.startTracing(MineOrderActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, MineOrderActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MineOrderActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MineOrderActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(MineOrderActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(MineOrderActivity::class.java.name)
        super.onStop()
    }
}
