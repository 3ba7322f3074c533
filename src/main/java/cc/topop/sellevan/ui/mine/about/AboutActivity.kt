/*
 * Shows the about screen: a version row, a filing notice that opens a web page in a browser, and a
 * hidden line with the build's channel. Taps on the version row are counted and checked after a
 * 500 ms pause, so a fast run of five or more taps reveals the channel. The lifecycle overrides
 * wrap each super call in QAPM tracing calls keyed by the class name.
 */
package cc.topop.sellevan.ui.mine.about

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.databinding.ActivityAboutBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class AboutActivity(private val layoutId: Int = R.layout.activity_about) : NewBaseVMActivity<SettingViewModel, ActivityAboutBinding>() {
    override fun getLayoutId() = layoutId

    private var clickCount=0
    /**
     * Holds at most one pending channel check, because each tap cancels the pending check and
     * posts a new one.
     */
    private val handler = Handler()
    private fun onBeianClick(v: View) {
        GlobalUtils.openBrowser(this@AboutActivity, "https://beian.miit.gov.cn/#/home")
    }

    private fun onVersionClick(v: View) {
        // The count is reset once the pending check runs, so only taps less than 500 ms apart
        // add up.
        clickCount++
        handler.removeCallbacksAndMessages(null)
        // Example: five taps 300 ms apart keep cancelling the check. It then runs once, 500 ms
        // after the fifth tap, with the count at 5.
        handler.postDelayed({ revealChannelType() }, 500)
    }


    private fun revealChannelType() {
        // Checked only after taps stop: five or more rapid taps reveal the channel; a pause of
        // 500 ms starts the count again.
        if (clickCount >= 5) {
            // Once shown, the channel line stays visible, since resetting the count never hides it
            // again.
            mBinding.tvChannelType.visible()
            mBinding.tvChannelType.text = "当前渠道：${ChannelUtils.channel}"
        }
        clickCount = 0
    }

    override fun registerObserver() {}
    override fun initView() {
        mBinding.version.setRightMsg("欧气赏 2.12.2")
        mBinding.version.setRightMsgTextColor(Color.parseColor("#333333"))
        mBinding.beianTip.setOnClickListener { v: View -> onBeianClick(v) }
        mBinding.version.setOnClickListener { v: View -> onVersionClick(v) }
    }

    override fun titleInit() {
        initTitle(
            title = "关于欧气赏"
        )
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the base class's setup is timed too.
        QAPMTraceEngine.startTracing(AboutActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, AboutActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(AboutActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(AboutActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(AboutActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(AboutActivity::class.java.name)
        super.onStop()
    }
}
