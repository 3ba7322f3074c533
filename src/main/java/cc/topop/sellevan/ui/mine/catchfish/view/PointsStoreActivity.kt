/*
 * Hosts the points-store screen by handing a PointsStoreFragment2 to the ContainerActivity base
 * and wraps lifecycle callbacks with QAPM monitoring calls. In onCreate, onRestart and onResume, a
 * begin call comes before the superclass call and an end call comes after it, so each recorded
 * span covers the framework work. onStart and onStop report the activity to the application state
 * monitor, and onKeyDown logs each key action before normal handling.
 */
package cc.topop.sellevan.ui.mine.catchfish.view

import android.os.Bundle
import android.view.KeyEvent
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.mine.catchfish.view.fragment.PointsStoreFragment2
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * 积分商城
 */
@QAPMInstrumented
class PointsStoreActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {

    /**
     * Builds a new fragment on each call and keeps no reference to it.
     */
    override fun createFragment(): PointsStoreFragment2 {
        return PointsStoreFragment2()
    }


    /**
     * Returns the same fixed page label on every call.
     */
    fun getTrackPageName(): String {
        return "积分商城"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing must start before super.onCreate so the measured span includes the base class's
        // creation work, which activityCreateEndIns then closes.
        QAPMTraceEngine.startTracing(PointsStoreActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key is recorded first, then the event is passed on unchanged, and the result comes
        // from the superclass.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, PointsStoreActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(PointsStoreActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(PointsStoreActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The start is reported to the monitor before super.onStart, while the start-end marker is
        // placed after it.
        QAPMApplicationStateMonitor.getInstance().activityStarted(PointsStoreActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop is reported before super.onStop, and no end marker follows.
        QAPMApplicationStateMonitor.getInstance().activityStopped(PointsStoreActivity::class.java.name)
        super.onStop()
    }

}
