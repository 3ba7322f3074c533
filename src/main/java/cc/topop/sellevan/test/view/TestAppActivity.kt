/*
 * Debug screen that lets a tester flip stored switches (DNS use, gray mode, two feature toggles,
 * channel), choose the API server, replace or copy the session token and open routes by hand.
 * initView wires each button to a handler. Handlers write to SPUtils, ApiService or UserSession,
 * then either redraw labels from the stored value or, for DNS, gray mode and server changes, call
 * reStratAPP, which relaunches the app and kills the process a second later. The lifecycle
 * overrides place QAPM begin and end calls around each super call, so the timings cover the base
 * class's work.
 */
package cc.topop.sellevan.test.view

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.data.http.ApiService
import cc.topop.sellevan.data.http.ServiceFlag
import cc.topop.sellevan.databinding.ActivityTestAppBinding
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import cc.topop.sellevan.account.UserSession

/**
 * Every constructor parameter has a default, so Kotlin also gives this class a no-argument
 * constructor, which Android uses to create the activity; layoutId then holds the test layout and
 * is handed back by getLayoutId.
 */
@QAPMInstrumented
class TestAppActivity(private val layoutId: Int = R.layout.activity_test_app) :
    NewBaseVMActivity<NewBaseViewModel, ActivityTestAppBinding>() {

    /**
     * Flips isUseDns, where an unset key counts as true, then rereads it to label the button with
     * the action the next tap would take: unset → reads true → writes false → label 启用DNS. A
     * restart follows in every case.
     */
    fun toggleDns(view: View) {
        val enable = SPUtils.getInstance().getBoolean("isUseDns", true)
        if (enable) {
            ToastUtils.showCenter(this, "已关闭DNS 即将重启APP")
        } else {
            ToastUtils.showCenter(this, "已启用DNS 即将重启APP")
        }

        SPUtils.getInstance().putBoolean("isUseDns", !enable)

        val enabledNow = SPUtils.getInstance().getBoolean("isUseDns", true)
        if (enabledNow) {
            mBinding().dnsSwitch.text = "关闭DNS"
        } else {
            mBinding().dnsSwitch.text = "启用DNS"
        }
        reStratAPP(view)
    }

    /**
     * Only when the stored flag differs does it save ONLINE, clear the session and schedule a
     * restart; tapping while already online just shows a toast. The label refresh runs in both
     * cases, though after a switch the process ends a second later.
     */
    fun switchToOnline(view: View) {
        val apiServiceConfig = ApiService

        if (apiServiceConfig.getServiceFlag() != ServiceFlag.ONLINE) {
            apiServiceConfig.saveServiceFlag(ServiceFlag.ONLINE)
            ToastUtils.showCenter(this, "已切换到正式服 即将重启APP")
            UserSession.clearSession()
            reStratAPP(view)
        } else {
            ToastUtils.showShortToast(
                resources.getString(R.string.cur_onlined)
            )
        }

        updateServiceLabel()
    }

    /**
     * The text is trimmed before the blank check, so input of only spaces is rejected, and the
     * trimmed value is what gets stored.
     */
    fun changeChannel(view: View) {
        val channel = mBinding().inputChannel.text.toString().trim()
        if (channel.isNullOrBlank()) {
            ToastUtils.showShortToast("请输入渠道")
            return
        }

        SPUtils.getInstance().putString("AppChannel", channel)
        ToastUtils.showShortToast("渠道更换成功")
    }

    /**
     * Writes the inverse of what GlobalUtils reports, then redraws both toggle labels from
     * GlobalUtils, so the labels show what GlobalUtils reads back rather than the value just
     * written.
     */
    fun toggleBradeLia(view: View) {
        SPUtils.getInstance().putBoolean("show_flea_market", !GlobalUtils.isShowBradeLia())
        updateToggleLabels()
    }

    fun toggleConflate(view: View) {
        SPUtils.getInstance().putBoolean("show_conflate", !GlobalUtils.isShowConflate())
        updateToggleLabels()
    }

    /**
     * Same pattern as switchToOnline, for OFFLINE: save, clear session and restart only on a real
     * change, otherwise a toast.
     */
    fun switchToOffline(view: View) {
        val apiServiceConfig = ApiService
        if (apiServiceConfig.getServiceFlag() != ServiceFlag.OFFLINE) {
            apiServiceConfig.saveServiceFlag(ServiceFlag.OFFLINE)
            ToastUtils.showCenter(this, "已切换到测试服 即将重启APP")
            UserSession.clearSession()
            reStratAPP(view)
        } else {
            ToastUtils.showShortToast(
                resources.getString(R.string.cur_offlined)
            )
        }
        updateServiceLabel()
    }

    /**
     * Same pattern for STAGE; the label for this flag is built in updateServiceLabel.
     */
    fun switchToStage(view: View) {
        val apiServiceConfig = ApiService
        if (apiServiceConfig.getServiceFlag() != ServiceFlag.STAGE) {
            apiServiceConfig.saveServiceFlag(ServiceFlag.STAGE)
            ToastUtils.showCenter(this, "已切换到Stage 即将重启APP")
            UserSession.clearSession()
            reStratAPP(view)
        } else {
            ToastUtils.showShortToast(
                resources.getString(R.string.cur_one_offlined)
            )
        }
        updateServiceLabel()
    }

    /**
     * There is no blank check here, so an empty route string is passed to RouterUtils as is.
     */
    fun jumpCustomRouter(view: View) {
        val route = mBinding().etInputRouter.text.toString().trim()
        RouterUtils.startActivity(this, route)
    }

    fun showTestPage(view: View) {
        DIntent.showWebActivity(this, "file:///android_asset/test.html")
    }

    fun copyToken(view: View) {
        GlobalUtils.copyContentToClipboard(UserSession.getToken(), this)
    }

    /**
     * Unlike changeChannel, both the check and the stored token use the untrimmed text, so
     * surrounding spaces are kept in the token.
     */
    fun resetToken(view: View) {
        val text = mBinding().inputToken.text.toString()
        if (text.isNullOrBlank()) {
            ToastUtils.show(this, "请输入新Token")
            return
        }

        UserSession.setToken(mBinding().inputToken.text.toString())
        ToastUtils.showShortToast("token 更换成功")
    }

    fun openBoxById(view: View) {
        val openId = mBinding().inputOqId.text.toString()
        if (openId.isNullOrBlank()) {
            ToastUtils.show(this, "请输入场次ID")
            return
        }

        RouterUtils.startActivity(this, "sellevan://yifan/box/${openId}")
    }

    /**
     * An unset key counts as off, so the first tap turns gray mode on; the restart follows either
     * way.
     */
    fun toggleGrayModel(view: View) {
        val grayModel = SPUtils.getInstance().getBoolean("grayModel", false)
        if (grayModel) {
            ToastUtils.showShortToast("已关闭灰色模式即将重启")
            SPUtils.getInstance().putBoolean("grayModel", false)
        } else {
            ToastUtils.showShortToast("已开启灰色模式即将重启")
            SPUtils.getInstance().putBoolean("grayModel", true)
        }
        reStratAPP(view)
    }

    /**
     * Runs one second after the tap on the view's message queue, so the toast shown just before
     * has time to appear. The !! requires the package to have a launch intent and throws
     * otherwise. The intent is started with CLEAR_TASK, then the current process is killed.
     */
    private fun reStratAPP(view: View) {
        view.postDelayed({
            val intent = view.context.packageManager.getLaunchIntentForPackage(
                view.context.packageName
            )
            // 给即将启动页面声明一个FLAG
            intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            view.context.startActivity(intent)
            // 杀死当前进程
            Process.killProcess(Process.myPid())
        }, 1000)
    }


    /**
     * Picks a prefix by the stored flag; any flag other than the three known ones is shown as a
     * custom server, and the base URL from ApiService is appended in every case.
     */
    private fun updateServiceLabel() {
        val config = ApiService
        var label = if (config.getServiceFlag() == ServiceFlag.OFFLINE) {
            "当前在" + "测试服: "
        } else if (config.getServiceFlag() == ServiceFlag.ONLINE) {
            "当前在" + "正式服: "
        } else if (config.getServiceFlag() == ServiceFlag.STAGE) {
            "当前在" + "正式服的预测试服: "
        } else {
            "当前在" + "自定义服务器"
        }

        label += config.getApiBaseUrl();
        mBinding().tvCurService.text = label
    }

    override fun initView() {
        bindListeners()
    }

    /**
     * Initial label texts are set from stored values before the handlers are attached, so the
     * screen shows the current state on open; the channel label falls back to oqs when none is
     * stored.
     */
    private fun bindListeners() {
        updateServiceLabel()
        mBinding().dnsSwitch.text =
            if (SPUtils.getInstance().getBoolean("isUseDns", true)) "关闭DNS" else "启用DNS"

        mBinding().dnsSwitch.setOnClickListener(this::toggleDns)
        mBinding().btnSwitchOnlineService.setOnClickListener(this::switchToOnline)
        mBinding().btnSwitchOfflineService.setOnClickListener(this::switchToOffline)
        mBinding().btnSwitchStageService.setOnClickListener(this::switchToStage)
        mBinding().btnJumpCustRouter.setOnClickListener(this::jumpCustomRouter)
        mBinding().btnTestRouter.setOnClickListener(this::showTestPage)
        mBinding().copyToekn.setOnClickListener(this::copyToken)
        mBinding().reSetToken.setOnClickListener(this::resetToken)
        mBinding().jumpCusOq.setOnClickListener(this::openBoxById)
        mBinding().btnGrayModel.setOnClickListener(this::toggleGrayModel)
        mBinding().curChannel.text =
            SPUtils.getInstance().getString("AppChannel", "oqs")
        mBinding().channelChange.setOnClickListener(this::changeChannel)

        updateToggleLabels()
        mBinding().btnSwitchFlea.setOnClickListener(this::toggleBradeLia)
        mBinding().btnSwitchConflate.setOnClickListener(this::toggleConflate)
    }

    /**
     * Both labels are recomputed on every call from GlobalUtils, so one toggle's handler also
     * refreshes the other's label.
     */
    private fun updateToggleLabels() {
        if (GlobalUtils.isShowBradeLia()) {
            mBinding().btnSwitchFlea.text = "寄售开关（开）"
        } else {
            mBinding().btnSwitchFlea.text = "寄售开关（关）"
        }

        if (GlobalUtils.isShowConflate()) {
            mBinding().btnSwitchConflate.text = "合成开关（开）"
        } else {
            mBinding().btnSwitchConflate.text = "合成开关（关）"
        }
    }

    /**
     * Nothing to observe; the handlers read and write state directly without the view model.
     */
    override fun registerObserver() {
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun titleInit() {
        initTitle(title = "调试")
    }

    // QAPM 性能监控埋点
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // covers the base class's setup.
        QAPMTraceEngine.startTracing(TestAppActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reports the key press, then leaves handling and the return value to the base class.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, TestAppActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Begin and end markers bracket super.onRestart, the same way onResume brackets
        // super.onResume.
        QAPMAppInstrumentation.activityRestartBeginIns(TestAppActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(TestAppActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The start is reported to the state monitor before super and an end marker follows;
        // onStop reports only to the monitor, with no end marker.
        QAPMApplicationStateMonitor.getInstance().activityStarted(TestAppActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(TestAppActivity::class.java.name)
        super.onStop()
    }
}
