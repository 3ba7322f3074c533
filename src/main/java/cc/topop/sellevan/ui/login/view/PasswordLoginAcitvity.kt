/*
 * Password login screen. The login button is enabled only while both the phone and password fields
 * hold text. On click, the screen first requires the privacy-agreement box to be ticked, then
 * validates the phone and the password, then passes a LoginRequestBean to
 * LoginViewModel.passwordLogin. The base activity drives setup through getLayoutId, initView and
 * titleInit, and initView wires every listener. Each lifecycle override surrounds its super call
 * with QAPM hooks in a fixed before/after order.
 */
package cc.topop.sellevan.ui.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.LoginRequestBean
import cc.topop.sellevan.common.ext.asLoginEnableStatus
import cc.topop.sellevan.common.ext.checkPassword
import cc.topop.sellevan.common.ext.checkPhoneNumber
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityLoginPasswordBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.login.model.LoginViewModel

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * The layout id has a default value, so the class can be constructed with no arguments; the base
 * class reads the id through getLayoutId.
 */
@QAPMInstrumented
class PasswordLoginAcitvity(private val layoutId: Int = R.layout.activity_login_password)
    : NewBaseVMActivity<LoginViewModel, ActivityLoginPasswordBinding>() {


    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        initClick()
    }

    private fun initClick() {
        // Both watchers re-evaluate the button on every edit of either field, so the enabled state
        // depends on the pair rather than on the field just edited.
        mBinding().etInputPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding().etInputPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        mBinding().tvLogin.setOnClickListener {
            // The agreement check runs first, so with the box unticked only a toast is shown and
            // nothing is validated or sent.
            if (!mBinding().loginAgree.isChecked()) {
                ToastUtils.showShortToast(getString(R.string.please_check_privicy_policy))
                return@setOnClickListener
            }
            // A null Editable is read as an empty string, so the checks below never receive null.
            val password = mBinding().etInputPassword.text?.toString() ?: ""
            val phone = mBinding().etInputPhoneNumber.text?.toString() ?: ""
            // Phone is checked before password; if checkPhoneNumber returns false, checkPassword
            // is not called and no request is made.
            if (checkPhoneNumber(phone)) {
                if (checkPassword(password)) {
                    mModel().passwordLogin(LoginRequestBean(phone, password))
                }
            }
        }

        // Sets the state once before any typing, so with both fields empty on creation the button
        // starts disabled.
        updateLoginButtonState()
    }

    /**
     * TextUtils.isEmpty does not trim, so phone "1" with password " " enables the button, while
     * any empty field disables it; format checks happen only on click.
     */
    private fun updateLoginButtonState() {
        val password = mBinding().etInputPassword.text?.toString() ?: ""
        val phone = mBinding().etInputPhoneNumber.text?.toString() ?: ""
        mBinding().tvLogin.asLoginEnableStatus(
            !TextUtils.isEmpty(password) && !TextUtils.isEmpty(phone)
        )
    }

    override fun registerObserver() {

    }

    /**
     * The right title action opens the forgot-password screen through DIntent.
     */
    override fun titleInit() {
        initTitle(
            statusBarColor = R.color.white,
            rightText = "忘记密码",
            rightClick = {
                DIntent.showForgetPwdActivity(this)
            }
        )
    }

    /**
     * Tracing starts before super.onCreate and the end marker follows it, so work done in
     * super.onCreate falls between the two.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(PasswordLoginAcitvity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Reports the key code to QAPM, then returns the default handling's result unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, PasswordLoginAcitvity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(PasswordLoginAcitvity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(PasswordLoginAcitvity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Start and stop are reported by class name to the application state monitor before super;
     * only onStart adds an end marker after it.
     */
    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(PasswordLoginAcitvity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(PasswordLoginAcitvity::class.java.name)
        super.onStop()
    }
}
