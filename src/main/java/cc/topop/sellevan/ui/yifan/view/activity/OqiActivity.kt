/*
 * Hosts OqiHomeFragment, opening the tab named by the "tag" key of a JSON string passed in the
 * "tag" intent extra. Each lifecycle override reports to the QAPM monitoring SDK around the base
 * call. Begin calls come before super and end calls after it, so the base work falls between them.
 */
package cc.topop.sellevan.ui.yifan.view.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.common.ext.jsonToParams
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.ContainerActivity
import cc.topop.sellevan.ui.home.OqiHomeFragment
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class OqiActivity : ContainerActivity<NewBaseViewModel, ViewBinding>() {
    override fun createFragment(): OqiHomeFragment {
        return OqiHomeFragment().apply {
            // If the extra is missing or jsonToParams returns null, no tab name is set. If the key
            // is missing, the name is an empty string.
            intent.getStringExtra("tag")?.run {
                jsonToParams()?.let {
                    setSelectedTabName(it["tag"].orEmpty())
                }
            }
        }
    }

    override fun titleInit() {
        initTitle(false)
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate, so the base activity's setup is inside the traced
        // span.
        QAPMTraceEngine.startTracing(OqiActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only records the key press; the base class still decides whether it is consumed.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, OqiActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(OqiActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(OqiActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The monitor is told of the start and the stop before the base class runs.
        QAPMApplicationStateMonitor.getInstance().activityStarted(OqiActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(OqiActivity::class.java.name)
        super.onStop()
    }

}
