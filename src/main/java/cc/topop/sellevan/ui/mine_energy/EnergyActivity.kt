/*
 * Hosts a WelfareFragment as the only content of a ContainerActivity, with a title bar that has no
 * divider line. The other overrides wrap each lifecycle and key callback with QAPM calls and then
 * hand off to the base class, so the screen's behaviour is otherwise inherited.
 */
package cc.topop.sellevan.ui.mine_energy

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.welfare.WelfareFragment
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * description:我的能量豆
 */
@QAPMInstrumented
class EnergyActivity: ContainerActivity<NewBaseViewModel, ViewBinding>() {
    override fun titleInit() {
        initTitle(false, isShowLine = false)
    }

    override fun createFragment(): Fragment {
        return WelfareFragment()
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate and the end mark comes after it, so the measured
        // span covers everything the base class does during creation.
        QAPMTraceEngine.startTracing(EnergyActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, EnergyActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Restart, resume and start follow the same pattern: a begin call or state report before
        // super and an end call after it, so super must stay between them.
        QAPMAppInstrumentation.activityRestartBeginIns(EnergyActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(EnergyActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(EnergyActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(EnergyActivity::class.java.name)
        super.onStop()
    }

}
