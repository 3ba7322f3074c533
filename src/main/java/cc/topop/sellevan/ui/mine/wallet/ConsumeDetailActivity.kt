/*
 * Hosts the consumption detail list. ContainerActivity supplies the hosting while this class only
 * sets the title and provides a ConsumeDetailFragment fixed to COIN_TYPE. The other overrides wrap
 * each lifecycle call in QAPM markers: a begin marker or state report before super, and an end
 * marker after it where there is one.
 */
package cc.topop.sellevan.ui.mine.wallet

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.welfare.ConsumeDetailFragment
import cc.topop.sellevan.ui.welfare.ConsumeDetailType
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class ConsumeDetailActivity :
    ContainerActivity<NewBaseViewModel, ViewBinding>() {

    override fun titleInit() {
        initTitle(title = "消费明细")
    }

    /**
     * Builds a new fragment on each call with the type fixed, so this screen only ever lists
     * COIN_TYPE entries.
     */
    override fun createFragment(): Fragment {
        return ConsumeDetailFragment(type = ConsumeDetailType.COIN_TYPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(ConsumeDetailActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key press is only recorded, and super's return value is passed back unchanged, so
        // key handling stays with the base class.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, ConsumeDetailActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(ConsumeDetailActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(ConsumeDetailActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(ConsumeDetailActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(ConsumeDetailActivity::class.java.name)
        super.onStop()
    }

}
