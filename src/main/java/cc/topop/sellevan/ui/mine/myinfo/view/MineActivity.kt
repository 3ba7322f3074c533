/*
 * Hosts the mine page: the container base class takes its fragment from createFragment, which
 * returns a new FragmentMine2 from newInstance, and titleInit calls initTitle(false). Each
 * lifecycle override only adds QAPM monitoring calls around the super call, passing the class's
 * full name so the traces are labeled with this activity.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class MineActivity :
    ContainerActivity<NewBaseViewModel, ViewBinding>() {
    override fun titleInit() {
        initTitle(false)
    }

    override fun createFragment(): Fragment {
        return FragmentMine2.newInstance()
    }

    /**
     * Tracing starts before super.onCreate so the base activity's setup falls inside the measured
     * span, and the end marker comes after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing("cc.topop.sellevan.ui.mine.myinfo.view.MineActivity")
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Records the key press, then returns whatever the base class decides, so key handling is
     * unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, "cc.topop.sellevan.ui.mine.myinfo.view.MineActivity")
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns("cc.topop.sellevan.ui.mine.myinfo.view.MineActivity")
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns("cc.topop.sellevan.ui.mine.myinfo.view.MineActivity")
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Start and stop report to the application state monitor instead of using the begin and end
     * pair seen in restart and resume. Only onStart adds an end marker after super.
     */
    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStarted("cc.topop.sellevan.ui.mine.myinfo.view.MineActivity")
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStopped("cc.topop.sellevan.ui.mine.myinfo.view.MineActivity")
        super.onStop()

    }
}
