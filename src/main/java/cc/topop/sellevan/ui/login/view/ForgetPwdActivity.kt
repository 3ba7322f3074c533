/*
 * Resets a forgotten password using a phone number, an SMS verify code and a new password. A text
 * watcher on each of the three fields recomputes whether the submit button is enabled after every
 * edit. The send link asks LoginViewModel for a code, and each time verifCodeRes emits, a toast is
 * shown and a countdown relabels the link and disables it. Submit validates all three fields
 * before sending a ForgetPwdRequestBean.
 */
package cc.topop.sellevan.ui.login.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.bean.requestbean.ForgetPwdRequestBean
import cc.topop.sellevan.common.ext.asLoginEnableStatus
import cc.topop.sellevan.common.ext.checkPassword
import cc.topop.sellevan.common.ext.checkPhoneNumber
import cc.topop.sellevan.common.ext.checkVerifyCode
import cc.topop.sellevan.common.ext.checkVerifyCodeEnable
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityForgetPasswordBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.login.model.LoginViewModel

/**
 * describe:忘记密码Activity
 *
 */
class ForgetPwdActivity(
    private val layoutId: Int = R.layout.activity_forget_password
)
    : NewBaseVMActivity<LoginViewModel,ActivityForgetPasswordBinding>() {
    override fun titleInit() {
        initTitle(titleColor = R.color.white)
    }
    override fun getLayoutId(): Int {
        return layoutId
    }
    override fun initView() {
        mBinding.run {
            // Only afterTextChanged does work in these watchers, so the button state is recomputed
            // once per edit in any of the three fields.
            etInputPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    updateLoginButton()
                }
            })
            etInputPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    updateLoginButton()
                }
            })
            etInputVerifyCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    updateLoginButton()
                }
            })
            tvSendRepeat.setOnClickListener {//获取手机验证码
                requestVerifyCode()
            }
            tvLogin.setOnClickListener {//提交重置密码
                // The password and code are taken as typed, so surrounding spaces stay part of
                // them; only the phone number is trimmed.
                val sPwd = etInputPassword.text?.toString() ?: ""
                val sPhone = etInputPhoneNumber.text?.toString()?.trim() ?: ""
                val sCode = etInputVerifyCode.text?.toString() ?: ""
                // The checks run as phone, then password, then code, and && stops at the first one
                // that fails, so nothing is sent unless all three pass.
                if (checkPhoneNumber(sPhone)
                    && checkPassword(sPwd)
                    && checkVerifyCode(sCode)){
                    // The bean's argument order is phone, code, password, which differs from the
                    // order of the checks above.
                    mModel.forgetPassWord(ForgetPwdRequestBean(sPhone,sCode,sPwd))
                    }
            }
        }
    }

    /**
     * 请求手机验证码
     */
    private fun requestVerifyCode() {
        // As on the submit path, the phone number is trimmed here, so surrounding spaces are
        // ignored in both places.
        val sPhone = mBinding.run { etInputPhoneNumber.text?.toString()?.trim() }
        // sPhone is nullable here, unlike on the submit path, and is passed to checkPhoneNumber as
        // it is.
        if (checkPhoneNumber(sPhone)){
            // Only the phone number is filled in; the other two fields of the bean are left null.
            val requestBean = BindPhoneNumRequestBean(sPhone, null, null)
            mModel.getMobileVerifyCode(requestBean)
        }
    }

    /**
     * This gate is looser than the submit checks. The password and phone only need to be
     * non-empty, and the phone is not trimmed, so a phone of only spaces still enables the button.
     * The full validation runs only on click.
     */
    private fun updateLoginButton() {
        mBinding.run {
            val sPwd = etInputPassword.text?.toString() ?: ""
            val sPhone = etInputPhoneNumber.text?.toString() ?: ""
            val sCode = etInputVerifyCode.text?.toString() ?: ""
            return@run tvLogin.asLoginEnableStatus(
                !TextUtils.isEmpty(sPwd)
                        && !TextUtils.isEmpty(sPhone)
                        && checkVerifyCodeEnable(sCode)
            )
        }
    }
    override fun registerObserver() {
        // Every emission starts a new countdown; the emitted value is only a signal.
        mModel.verifCodeRes.observe(this) {
            val strShow: String = resources.getString(R.string.vertify_already_send)
            ToastUtils.showShortToast(strShow)
            startCountdown()
        }
    }
    private fun startCountdown() {
        // Running in lifecycleScope ties the countdown to this activity, so it is cancelled when
        // the activity is destroyed. The three lambdas update the label with the current count,
        // disable the link, and restore the plain label and re-enable it.
        GlobalUtils.countDownCoroutine(
            60,
            0,
            lifecycleScope,
            { second ->
                val strHint: String = resources.getString(R.string.send_vertify_code_repeat)
                // For example, second = 42 shows the hint text followed by "(42)".
                mBinding.tvSendRepeat.text = "$strHint($second)"
            }, {
                mBinding.tvSendRepeat.isEnabled = false
            },
            {
                mBinding.run {
                    // Setting the plain string removes the count suffix left by the last tick.
                    tvSendRepeat.text = resources.getString(R.string.send_vertify_code_repeat)
                    tvSendRepeat.isEnabled = true
                }
            }
        )
    }
}
