/*
 * Takes a phone number, asks the view model to send a verification code, and opens the code-entry
 * screen when the view model reports success. The send button starts disabled, and a text watcher
 * keeps its look in step with whether the trimmed field has text. A click also needs the agreement
 * box ticked and the number to pass checkPhoneNumber. Only then is mSentPhoneNum recorded and the
 * request made.
 */
package cc.topop.sellevan.ui.login.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.common.ext.asLoginEnableStatus
import cc.topop.sellevan.common.ext.checkPhoneNumber
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityLoginMainBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.login.model.LoginViewModel
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class LoginMainActivity(private val layoutId: Int = R.layout.activity_login_main) :
    NewBaseVMActivity<LoginViewModel, ActivityLoginMainBinding>() {
    override fun getLayoutId(): Int = layoutId

    /**
     * Null until a number passes validation and is submitted; it is overwritten on every later
     * successful submit.
     */
    private var mSentPhoneNum: String? = null

    override fun initView() {
        // Starts disabled because the field is empty at first; afterTextChanged keeps it updated
        // from then on.
        mBinding().tvSendVertifyCode.asLoginEnableStatus(false)
        bindListeners()
    }

    private fun bindListeners() {
        mBinding().apply {
            tvSendVertifyCode.setOnClickListener {
                if (loginAgree.isChecked()) {
                    // Trimmed so that surrounding spaces neither fail validation nor get sent or
                    // stored.
                    var phoneNum: String? = mBinding().etInputPhoneNumber.text?.toString()?.trim()
                    if (this@LoginMainActivity.checkPhoneNumber(phoneNum)) {
                        mSentPhoneNum = phoneNum
                        // Only the phone number is filled in the request; its other two fields are
                        // left null.
                        mModel().getMobileVerifyCode(
                            BindPhoneNumRequestBean(
                                phoneNum,
                                null,
                                null
                            )
                        )
                    }
                } else {
                    ToastUtils.showShortToast(getString(R.string.please_check_privicy_policy))
                }
            }

            etInputPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Only emptiness decides this, so "  " keeps it disabled while any partial
                    // number enables it; full validation waits for the click.
                    mBinding().tvSendVertifyCode.asLoginEnableStatus(
                        !TextUtils.isEmpty(mBinding().etInputPhoneNumber.text.toString().trim())
                    )

                }

            })
        }
    }

    override fun registerObserver() {
        mModel().verifCodeRes.observe(this) {
            ToastUtils.showShortToast("验证码发送成功")
            // The phone number the code was sent to is passed on, not the current field text. The
            // field is read only if the activity was recreated since sending.
            var phoneNum: String? = mSentPhoneNum ?: mBinding().etInputPhoneNumber.text?.toString()?.trim()
            // The activity passed here is the one that opens the next screen.
            DIntent.showVerifyCodeActivity(this, phoneNum)
        }
    }

    override fun titleInit() {
        // The trailing lambda gives initTitle a callback that opens the login screen through
        // DIntent.
        initTitle(bgColor = R.color.white, title = "密码登录") {
            DIntent.showLoginActivity(this)
        }
    }
}
