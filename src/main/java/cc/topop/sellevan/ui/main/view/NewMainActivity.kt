/*
 * Adds performance tracing around the lifecycle and key events of MainActivity without changing
 * its behaviour. Each override reports to the QAPM monitor and then delegates to the superclass.
 * Begin hooks run before the super call and end hooks run after it, so the monitor can time the
 * parent's own work, and every report carries this class's name as its tag.
 */
package cc.topop.sellevan.ui.main.view

import android.os.Bundle
import android.view.KeyEvent
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class NewMainActivity : MainActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the trace covers the parent's setup, and the
        // matching end call follows it.
        QAPMTraceEngine.startTracing(NewMainActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key is logged before the parent handles it, and the parent's return value is passed
        // through unchanged.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, NewMainActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(NewMainActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(NewMainActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(NewMainActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(NewMainActivity::class.java.name)

        super.onStop()
    }
}
