/*
 * Acts as a pass-through entry screen. onCreate hands the intent's data URI to processUri, which
 * forwards it to RouterUtils.startActivity only when the URI has a host, and then the activity
 * finishes itself whatever the outcome. The remaining lifecycle overrides only wrap the superclass
 * calls in QAPM begin and end tracing hooks. processUri is open, so subclasses can replace the
 * routing step while keeping the finish-after-create flow.
 */
package cc.topop.sellevan.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.TLog
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
open class RouterActivity : AppCompatActivity() {

    /**
     * Taken from the runtime class, so a subclass logs errors under its own name rather than
     * RouterActivity.
     */
    val className: String = javaClass.name

    /**
     * A null URI, or one whose host is null or empty, does nothing. Any Throwable raised while
     * routing is caught and logged, so a bad link cannot crash the launch.
     */
    open fun processUri(uri: Uri?) {
        try {
            TLog.d("RouterActivity", " RouterActivity onCreate uri = $uri")
            uri?.apply {
                val uriString = this.toString()
                if (!TextUtils.isEmpty(host)) {
                    RouterUtils.startActivity(this@RouterActivity, uriString)
                }
            }
        } catch (e: Throwable) {
            TLog.e(className, "RouterActivity processUri errMsg = ${e.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the trace also covers the framework's own
        // creation work.
        QAPMTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        TLog.d("RouterActivity", " RouterActivity onCreate")
        try {
            // The extra guard keeps finish() reachable even if an overriding processUri throws.
            processUri(intent.data)
        } catch (e: Exception) {
            TLog.e("err", e.message)
        }
        // Called on every path, so this screen never stays open. The routed target, if any, has
        // already been started by this point.
        finish()
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // Start and stop are reported to the state monitor before the superclass runs.
        QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
