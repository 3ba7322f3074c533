/*
 * Acts as a trampoline screen with no UI of its own: on creation it calls
 * DIntent.showCustServiceActivity and finishes at once. The notification posted by ZhiChiReceiver
 * opens this activity when tapped. Each lifecycle override wraps its super call in QAPM tracing
 * calls, a begin mark before and an end mark after, so the monitor can time that step.
 */
package cc.topop.sellevan.ui.receiver

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import cc.topop.sellevan.common.utils.DIntent
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class NotificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the timed span covers the whole creation, up to
        // activityCreateEndIns.
        QAPMTraceEngine.startTracing(NotificationActivity::class.java.name)
        super.onCreate(savedInstanceState)
        DIntent.showCustServiceActivity(this, null)
        // Finishing inside onCreate makes the system skip onStart and onResume for this launch, so
        // those hooks do not run on this path.
        finish()
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, NotificationActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(NotificationActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(NotificationActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(NotificationActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(NotificationActivity::class.java.name)
        super.onStop()
    }
}
