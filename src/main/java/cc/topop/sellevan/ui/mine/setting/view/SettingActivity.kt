/*
 * Settings screen that turns each row of its bound layout into an action. Most rows open another
 * screen through DIntent or RouterUtils, one row starts a version check, and the exit row ends the
 * session. initView wires the clicks once. onResume refreshes the notification label and the
 * channel-dependent rows every time the screen comes back. registerObserver links the version
 * request to its result, and each lifecycle override wraps its super call in QAPM markers.
 */
package cc.topop.sellevan.ui.mine.setting.view

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.getQualPage
import cc.topop.sellevan.common.ext.getUserPolicy
import cc.topop.sellevan.common.ext.getUserPrivacy
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.NotificationsUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivitySetting2Binding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel
import cc.topop.sellevan.account.UserSession
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor the
 * system uses to create the activity, and that path always gets activity_setting2.
 */
@QAPMInstrumented
class SettingActivity(private val layoutId: Int = R.layout.activity_setting2) :
    NewBaseVMActivity<SettingViewModel, ActivitySetting2Binding>() {
    /**
     * Opens the system notification page only while notifications are off; otherwise it just shows
     * a toast and stays on this screen.
     */
    private fun onOpenNotificationClick(it: View) {
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            NotificationsUtils.openNotificationActivity(this)
        } else {
            ToastUtils.showShortToast("通知权限已经开启")
        }
    }

    private fun onModifyDataClick(it: View) {
        DIntent.showModifyActivity(this)
    }

    private fun onComplainFeedbackClick(it: View) {
        DIntent.showFeedBackSelectTypeActivity(this)
    }

    private fun onDevTestClick(it: View) {
        DIntent.showTestActivity(this)
    }

    /**
     * Logs out, sets RESULT_OK so the launching screen can react to the session ending, and
     * closes this screen.
     */
    private fun onExitLoginClick(it: View) {
        UserSession.logout()
        // setResult has to run before finish, or the result never reaches the launching screen.
        setResult(Activity.RESULT_OK)
        ToastUtils.showShortToast(getString(R.string.already_logout))
        finish()
    }

    private fun onAddressManageClick(it: View) {
        DIntent.showMineAddressActivity(this)
    }

    private fun onBlacklistClick(it: View) {
        DIntent.showPostBlackActivity(this)
    }

    private fun onUserPolicyClick(it: View) {
        RouterUtils.startActivity(this, getUserPolicy())
    }

    private fun onQualPolicyClick(it: View) {
        RouterUtils.startActivity(this, getQualPage())
    }

    private fun onPrivacyPolicyClick(it: View) {
        RouterUtils.startActivity(this, getUserPrivacy())
    }

    /**
     * Only sends the request; the answer arrives through the appVerRes observer set up in
     * registerObserver.
     */
    private fun onCheckUpdateClick(it: View) {
        //版本更新
        globalViewModel.getAppVerison()
    }

    private fun onAboutAppClick(it: View) {
        DIntent.showAboutActivity(this)
    }

    private fun onSecurityComplaintClick(it: View) {
        DIntent.showCustServiceActivity(this, null)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // Each handler is bound by function reference; none of them uses the View it receives.
        mBinding().viewOpenNotification.setOnClickListener(::onOpenNotificationClick)
        mBinding().viewModifyData.setOnClickListener(::onModifyDataClick)
        mBinding().viewAddressManage.setOnClickListener(::onAddressManageClick)
        mBinding().viewBlacklist.setOnClickListener(::onBlacklistClick)
        mBinding().viewUserPolicy.setOnClickListener(::onUserPolicyClick)
        mBinding().viewPrivacyPolicy.setOnClickListener(::onPrivacyPolicyClick)
        mBinding().viewQualPolicy.setOnClickListener(::onQualPolicyClick)
        mBinding().viewCheckUpdate.setOnClickListener(::onCheckUpdateClick)
        mBinding().viewAboutApp.setOnClickListener(::onAboutAppClick)
        mBinding().viewUserInfoSecurityComplaint.setOnClickListener(::onSecurityComplaintClick)
        mBinding().viewComplainFeekback.setOnClickListener(::onComplainFeedbackClick)

        mBinding().viewDevTest.visibility = View.GONE
        mBinding().oqsBtnExitLogin.setOnClickListener(::onExitLoginClick)

        //显示意见反馈未读消息小红点
        mBinding().viewComplainFeekback.setMsgCount(0)
    }

    override fun onResume() {
        // The begin marker comes before super and the end marker after the refresh, so the
        // measured span covers both.
        QAPMAppInstrumentation.activityResumeBeginIns(SettingActivity::class.java.name)
        super.onResume()
        // The label is recomputed on every resume rather than once in initView, so coming back
        // from the notification page shows the new state.
        if (NotificationsUtils.isNotificationEnabled(this)) {
            mBinding().viewOpenNotification.setRightMsg("已开启")
        } else {
            mBinding().viewOpenNotification.setRightMsg("去开启")
        }
        // The blacklist row is visible only when isHightLevel is true and isExamine is false; in
        // every other combination it is gone.
        mBinding().viewBlacklist.visibleOrGone(ChannelUtils.isHightLevel() && !ChannelUtils.isExamine())
        // The address row's bottom divider follows the same condition, so it shows exactly when
        // the blacklist row does.
        mBinding().viewAddressManage.setBottomDividerVisible(ChannelUtils.isHightLevel() && !ChannelUtils.isExamine())
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun registerObserver() {
        // LiveData tied to this activity only delivers while the activity is started, so a result
        // that arrives while the screen is stopped shows once it starts again; a null value would
        // throw at the !!.
        globalViewModel.appVerRes.observe(this) {
            GlobalUtils.appVersionCheck(it!!, this, true)
        }
    }

    override fun titleInit() {
        initTitle(title = "设置")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // span that activityCreateEndIns closes.
        QAPMTraceEngine.startTracing(SettingActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, SettingActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(SettingActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        // Visibility is reported to the QAPM state monitor before super; only the start side also
        // gets an end marker.
        QAPMApplicationStateMonitor.getInstance().activityStarted(SettingActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(SettingActivity::class.java.name)
        super.onStop()
    }
}
