/*
 * Hosts FragmentPost2 full-screen under a fixed title. Each lifecycle override calls its QAPM
 * instrumentation hooks around the base-class call, so timing covers the base activity's own work.
 */
package cc.topop.sellevan.ui.post.view.activity

import android.os.Bundle
import android.view.KeyEvent
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.FragmentUtils
import cc.topop.sellevan.databinding.LayoutCommonFramlayoutBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.post.model.CircleViewModel
import cc.topop.sellevan.ui.post.view.fragment.FragmentPost2
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * 　圈子主页
 */
@QAPMInstrumented
class PostActivity(
    private val layoutId: Int = R.layout.layout_common_framlayout
) : NewBaseVMActivity<CircleViewModel, LayoutCommonFramlayoutBinding>() {

    /**
     * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor
     * the system needs to create the activity. This method returns the default layout unless
     * another id is passed.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // The fragment goes into R.id.fragment_container, so that id must exist in the layout
        // returned by getLayoutId.
        FragmentUtils.initFragment(
            supportFragmentManager,
            R.id.fragment_container,
            FragmentPost2()
        )
    }

    /**
     * Registers no observers on the view model.
     */
    override fun registerObserver() = Unit

    override fun titleInit() {
        initTitle(title = "欧圈")
    }

    /**
     * startTracing comes before super.onCreate and activityCreateEndIns comes after it. This way
     * the base activity's setup falls inside the traced span.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(this::class.java.name)

        super.onCreate(savedInstanceState)

        QAPMAppInstrumentation.activityCreateEndIns()

    }

    /**
     * The key code is recorded before the base class handles the event. The base class's return
     * value is passed through unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name)

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Begin and end hooks bracket super.onRestart, the same pattern used in onResume.
     */
    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(this::class.java.name)

        super.onRestart()

        QAPMAppInstrumentation.activityRestartEndIns()

    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(this::class.java.name)

        super.onResume()

        QAPMAppInstrumentation.activityResumeEndIns()

    }

    /**
     * The state monitor is told of the start before the base class runs. The end hook fires after
     * it.
     */
    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)

        super.onStart()

        QAPMAppInstrumentation.activityStartEndIns()

    }

    /**
     * Only a pre-call hook is made here, with no matching end call.
     */
    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)

        super.onStop()

    }

}
