/*
 * Runs a screen where the user binds a phone number by entering the number, a verification code
 * and a password. The send button checks the number and starts the shared VertifySend countdown
 * and code request. The countdown's ticks come back through the OnTimerListener methods and update
 * the send button's label. Text watchers on the three fields keep the commit button enabled only
 * while every field has text. A commit runs checkInput, builds a request and passes it to the
 * presenter through requestBindPhone; the presenter answers through onBindSuccess or
 * onChangePhoneNumSuccess.
 */
package cc.topop.sellevan.ui.mine.bindphonenumber.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.bean.responsebean.BindPhoneNumReponseBean
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.PhoneUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.VertifySend
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.widget.OqsCommonButtonView
import cc.topop.sellevan.account.UserManager
import cc.topop.sellevan.ui.mine.bindphonenumber.contract.BindPhoneNumView
import cc.topop.sellevan.ui.mine.bindphonenumber.model.BindPhoneNumModel
import cc.topop.sellevan.ui.mine.bindphonenumber.presenter.BindPhoneNumPresenter
import kotlinx.android.synthetic.main.activity_bind_phone.*

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * Open so subclasses can replace isInputComplete and requestBindPhone while keeping the rest of
 * the flow.
 */
@QAPMInstrumented
open class BindPhoneNumActivity : BaseActivity(), BindPhoneNumView,
        VertifySend.OnTimerListener {

    /**
     * Assigned in init before any listener exists, so clicks never see it uninitialized.
     */
    lateinit var mPresenter: BindPhoneNumPresenter
    /**
     * One sender for the whole screen: its timer callbacks arrive here, and onDestroy releases it.
     */
    private val vertifySender = VertifySend(60)
    /**
     * Set from the launching intent in init and defaults to false when the extra is absent.
     */
    private var fromGuide = false

    override fun setLayout(): Int {
        return R.layout.activity_bind_phone
    }

    protected fun setCommitEnabled(enabled: Boolean) {
        tv_commit.setEnable(enabled)
    }

    /**
     * Shows the success message and then moves straight on to the main activity.
     */
    override fun onBindSuccess(response: BindPhoneNumReponseBean) {
        showMsgDlg(resources.getString(R.string.bind_success))
        DIntent.showMainActivityByLogin(this)
    }

    /**
     * Runs at the end of init, after the presenter exists.
     */
    fun initListeners() {
        et_send.setOnClickListener { view -> onSendCodeClick(view) }

        // A successful verification needs no feedback here, so only the failure and already-sent
        // cases show a toast.
        vertifySender.mOnSendVertifyListener = object : VertifySend.OnSendVertifyListener {
            override fun onAlreadySend() {
                ToastUtils.showShortToast(resources.getString(R.string.vertify_already_send))
            }

            override fun onSuccessVeritify() {

            }

            override fun onErrorSend(msg: String) {
                ToastUtils.showShortToast(msg)
            }

            override fun onErrorVeritify() {
                ToastUtils.showShortToast(resources.getString(R.string.vertify_failed))
            }
        }

        tv_commit.setOnClickListener { view -> onCommitButtonClick(view) }

        //判断输入框状态
        et_phone_number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each watcher rechecks all three fields, so typing in or clearing any one of them
                // can toggle the commit button.
                setCommitEnabled(isInputComplete())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        et_vertify.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setCommitEnabled(isInputComplete())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        et_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setCommitEnabled(isInputComplete())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }


    private fun onSendCodeClick(view: View) {
        //发出验证码
        val phoneNum = et_phone_number.text.toString().trim()
        // The empty check runs first, so an empty field gets the same invalid-number toast as a
        // malformed one.
        if (TextUtils.isEmpty(phoneNum) || !PhoneUtils.judgePhoneNumber(phoneNum)) {
            ToastUtils.show(applicationContext, applicationContext.resources.getString(R.string.no_valide_num))
        } else {
            // The timer starts before the send call, so the label begins counting right away; a
            // send error only shows a toast from onErrorSend.
            vertifySender.startTimer(this)
            vertifySender.sendVertifyCode(this, phoneNum)
        }
    }


    /**
     * Open so subclasses can relax which fields enable the commit button.
     */
    open fun isInputComplete(): Boolean {

        // Uses untrimmed text, so a field of spaces counts as filled here; checkInput trims later
        // and rejects it.
        return !(TextUtils.isEmpty(et_phone_number.text.toString()) || TextUtils.isEmpty(et_vertify.text.toString())
                || TextUtils.isEmpty(et_password.text.toString()))
    }

    override fun init(bundle: Bundle?) {
        // The current value of fromGuide is the default when the extra is missing.
        fromGuide = intent.getBooleanExtra("BIND_PHONE_NUM_FROM_GUIDE", fromGuide)
        // Safe calls skip these steps when the layout has no such views.
        tv_current_mobile_number_tip?.visibility = View.GONE
        tv_current_mobile_number?.visibility = View.GONE
        // A screen reached from the guide first shows a notice that has no cancel button.
        if (fromGuide) {
            DlgFragmentBuilder()
                    .setCenterMsg(resources.getString(R.string.bind_phone_first_in))
                    .showCancelBtn(false)
                    .showDialogFragment(this)
        }
        mPresenter = BindPhoneNumPresenter(this, BindPhoneNumModel())
        tv_title.text = applicationContext.resources.getString(R.string.bind_phone_num)
        // Sets the button state before the watchers are attached, so an empty form starts
        // disabled.
        setCommitEnabled(isInputComplete())
        initListeners()
    }

    /**
     * The only place a request reaches the presenter, so a subclass can send it elsewhere.
     */
    protected open fun requestBindPhone(request: BindPhoneNumRequestBean) {
        mPresenter.bindPhoneNum(request)
    }

    /***
     * 简单校验数据
     */
    private fun checkInput(): Boolean {
        //校验手机合法性
        val phoneNum = et_phone_number.text.toString().trim()
        // The checks stop at the first failure with a toast, in this order: phone number, code,
        // then password.
        if (!PhoneUtils.judgePhoneNumber(phoneNum)) {
            ToastUtils.show(applicationContext, applicationContext.resources.getString(R.string.no_valide_num))
            return false
        }
        val vertifyCode = et_vertify.text.toString().trim()
        if (TextUtils.isEmpty(vertifyCode)) {
            ToastUtils.show(applicationContext, applicationContext.resources.getString(R.string.vertify_code_no_empty))
            return false
        }
        // The password is checked only while its field is visible; for example, a visible "abc12"
        // has length 5 and is rejected as shorter than 8.
        if (et_password.visibility == View.VISIBLE) {
            val passWord = et_password.text.toString().trim()
            if (TextUtils.isEmpty(passWord)) {
                ToastUtils.show(applicationContext, applicationContext.resources.getString(R.string.password_not_empty))
                return false
            }
            if (passWord.length < 8) {
                ToastUtils.show(applicationContext, applicationContext.resources.getString(R.string.password_must_bigger_eight))
                return false
            }
        }
        return true
    }

    /**
     * After a number change, the user must log in again, and that happens only once the dialog is
     * dismissed.
     */
    override fun onChangePhoneNumSuccess(response: BindPhoneNumReponseBean) {
        DlgFragmentBuilder()
                .showCancelBtn(false)
                .setCenterMsg(resources.getString(R.string.change_phone_num_success_go_login))
                .showDialogFragment(this)
                .setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
                    override fun onDismiss() {
                        // The session is cleared before all activities are finished and the guide
                        // login screen opens.
                        UserManager.logout(this@BindPhoneNumActivity)
                        AppActivityManager.getAppManager().finishAllActivity()
                        DIntent.showGuideLoginActivity(this@BindPhoneNumActivity)
                    }
                })
    }

    override fun onStartTimer() {

    }

    /**
     * Releases the sender after the base teardown so its timer stops calling back into a dead
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        vertifySender.onDestory()
    }

    override fun onEndTimer() {
        // Replaces the countdown label with the plain resend text.
        et_send.text = resources.getString(R.string.send_vertify_code_again)
    }

    override fun onErrorTimer(msg: String) {

    }

    override fun onTimer(time: Long) {
        // Adds the remaining time to the resend text; a tick of 42 shows the resend text followed
        // by "(42)".
        et_send.text = resources.getString(R.string.send_vertify_code_again) + "(${time})"
    }

    private fun onCommitButtonClick(view: View) {
        SystemUtils.hideSoftInput(et_phone_number)
        onTvCommitClick()
    }

    /**
     * Public, so it can be called without a click; it hides nothing and sends nothing when
     * checkInput fails.
     */
    fun onTvCommitClick() {
        if (checkInput()) {
            val psd = et_password.text.toString().trim()
            // An empty trimmed password is sent as null instead of an empty string.
            requestBindPhone(BindPhoneNumRequestBean(et_phone_number.text.toString().trim(),
                    et_vertify.text.toString().trim(),
                    if (TextUtils.isEmpty(psd)) null else psd))
        }
    }

    /**
     * The name this page is reported under for tracking.
     */
    override fun getTrackPageName(): String {
        return "绑定手机"
    }

    override fun onStart() {
        // Each lifecycle override tells QAPM about the state change and then brackets the super
        // call with begin or end markers.
        QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

}
