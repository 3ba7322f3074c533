/*
 * Shows a screen that only supplies the acti_user_post_home_page layout through the base class's
 * setLayout hook. init does no setup, so the layout is shown without listeners or data from this
 * class. The lifecycle and key overrides add QAPM tracing around each super call.
 */
package cc.topop.sellevan.ui.post.view.activity

import android.os.Bundle
import android.view.KeyEvent

import cc.topop.sellevan.R
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class UserPostHomePageActi : BaseActivity() {

    override fun setLayout(): Int {
        return R.layout.acti_user_post_home_page
    }

    /**
     * Empty, so views in the layout receive no data or click handlers from this class.
     */
    override fun init(savedInstanceState: Bundle?) {
    }


    /**
     * Tracing starts before super.onCreate and the end mark follows it, so the base creation work
     * is measured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(UserPostHomePageActi::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, UserPostHomePageActi::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(UserPostHomePageActi::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(UserPostHomePageActi::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    /**
     * The state monitor hears of the start before super.onStart, and the start end mark follows
     * it.
     */
    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(UserPostHomePageActi::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(UserPostHomePageActi::class.java.name)
        super.onStop()
    }
}
