/*
 * Verification-code login for a phone number passed in the launching Intent under "number".
 * initView stores the number, wires the views and at once starts a countdown with 60 that keeps
 * the resend button disabled until it finishes. Tapping resend calls
 * LoginViewModel.getMobileVerifyCode; when verifCodeRes emits, a toast is shown and the countdown
 * restarts. Tapping the confirm button sends the trimmed code with the stored number to
 * verifyCodeLogin. The title action switches to the password login screen, and each lifecycle
 * override surrounds its super call with QAPM hooks.
 */
package cc.topop.sellevan.ui.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.lifecycleScope

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.bean.requestbean.LoginRequestBean
import cc.topop.sellevan.common.ext.asLoginEnableStatus
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityVerifyCodeLoginBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.login.model.LoginViewModel

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented
class VerifyLoginActivity(private val layoutId: Int = R.layout.activity_verify_code_login) :
    NewBaseVMActivity<LoginViewModel, ActivityVerifyCodeLoginBinding>() {

    /**
     * Null when the Intent lacks the "number" extra; the number then shows as empty text and is
     * sent as null in both requests.
     */
    private var phoneNumber: String? = null

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        // Read first because setupViews displays the number and both request methods use it.
        phoneNumber = intent.getStringExtra("number")
        setupViews()
        // The countdown starts on entry without a code being requested here, so resend stays
        // disabled until this first countdown finishes.
        startCountDown()
    }

    override fun titleInit() {
        initTitle(
            rightText = "密码登录",
            rightClick = {
                DIntent.showLoginActivity(this)
            }
        )
    }

    /**
     * The clicked view is ignored; the handler only triggers sendVerifyCode.
     */
    private fun onResendClick(v: View) {
        sendVerifyCode()
    }

    private fun onVerifyClick(v: View) {
        // The input is trimmed, so " 1234 " is sent as "1234", and an all-space entry shows the
        // toast instead of calling verifyCodeLogin.
        val input = mBinding().etInputVerifyCode.text?.toString()?.trim()
        if (input.isNullOrBlank()) {
            ToastUtils.showShortToast("请输入验证码")
        } else {
            mModel().verifyCodeLogin(LoginRequestBean(phoneNumber, input, null))
        }
    }

    /**
     * The countdown is not restarted here but only when verifCodeRes emits, so until then the
     * resend button stays enabled and can be tapped again.
     */
    private fun sendVerifyCode() {
        mModel().getMobileVerifyCode(BindPhoneNumRequestBean(phoneNumber, null, null))
    }

    private fun startCountDown() {
        // Given lifecycleScope, which is tied to this activity's lifecycle. onStart disables
        // resend, each tick rewrites the label with the tick value in parentheses, and onFinish
        // restores the plain label and enables the button.
        GlobalUtils.countDownCoroutine(
            60,
            scope = lifecycleScope,
            onTick = {
                mBinding().tvSendRepeat.text =
                    resources.getString(R.string.send_vertify_code_repeat) + "($it)"
            },
            onStart = {
                mBinding().tvSendRepeat.isEnabled = false
            },
            onFinish = {
                mBinding().tvSendRepeat.text =
                    resources.getString(R.string.send_vertify_code_repeat)
                mBinding().tvSendRepeat.isEnabled = true
            }
        )
    }

    private fun setupViews() {
        mBinding().tvNumber.text  = phoneNumber
        // The button starts disabled and follows the watcher; because isNotBlank is used,
        // whitespace-only input keeps it disabled, unlike the isEmpty check on the password
        // screen.
        mBinding().tvOk.asLoginEnableStatus(false)
        mBinding().etInputVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val input = mBinding().etInputVerifyCode.text.toString()
                mBinding().tvOk.asLoginEnableStatus(input.isNotBlank())
            }

        })
        mBinding().tvSendRepeat.setOnClickListener {
            onResendClick(it)
        }

        mBinding().tvOk.setOnClickListener {
            onVerifyClick(it)
        }

    }

    override fun registerObserver() {
        // 1.success when request vertify code
        mModel().verifCodeRes.observe(this) {
            // Each emission restarts the countdown, which disables resend again until the
            // countdown finishes.
            ToastUtils.showShortToast(resources.getString(R.string.vertify_already_send))
            startCountDown()
        }
    }

    /**
     * Tracing starts before super.onCreate and the end marker follows it, so setup done in super
     * falls between them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(VerifyLoginActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Reports the key code to QAPM, then returns the default handling's result unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, VerifyLoginActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(VerifyLoginActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(VerifyLoginActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(VerifyLoginActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    /**
     * Stop is reported to the state monitor before super, with no end marker, matching the
     * password screen.
     */
    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(VerifyLoginActivity::class.java.name)
        super.onStop()
    }
}
