/*
 * Hosts the egg cabinet screen by handing the container base class a FragmentEggCabinet3 to show,
 * and wraps several lifecycle callbacks and key presses with performance-tracing calls. For
 * create, restart, resume and start, the begin call runs before the super call and the end call
 * runs after it, so the base-class work falls inside the traced span. Stop reports only a stop
 * event before the super call.
 */
package cc.topop.sellevan.ui.eggcabinet.view.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.eggcabinet.view.fragment.FragmentEggCabinet3
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class CabinetActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {


    override fun titleInit() {
        initTitle(false)
    }

    /**
     * Builds a new fragment on every call; the container base class decides when to call this and
     * where to show the result.
     */
    override fun createFragment(): Fragment {
        return FragmentEggCabinet3()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base-class setup is measured up to
        // activityCreateEndIns.
        QAPMTraceEngine.startTracing(CabinetActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key press is only recorded, and super's result is returned unchanged, so key
        // handling stays with the base class.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, CabinetActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(CabinetActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(CabinetActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The start is reported before super.onStart and closed after it, like the other traced
        // callbacks.
        QAPMApplicationStateMonitor.getInstance().activityStarted(CabinetActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Stop has no end marker; only the stop event is reported, before super.onStop.
        QAPMApplicationStateMonitor.getInstance().activityStopped(CabinetActivity::class.java.name)
        super.onStop()
    }
}
