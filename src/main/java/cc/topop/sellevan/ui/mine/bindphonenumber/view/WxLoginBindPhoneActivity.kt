/*
 * Binds a phone number to a WeChat sign-in, using the WeChat auth code passed in the launching
 * intent plus a phone number and SMS code typed by the user. initView stores the auth code, sets
 * the commit button's state and wires the listeners. The send button asks LoginViewModel for a
 * code; when verifCodeRes emits, the observer shows a toast and starts a countdown that locks the
 * send button. Commit is enabled only while both fields hold text, and its click validates both
 * before calling wechatLoginBindPhone.
 */
package cc.topop.sellevan.ui.mine.bindphonenumber.view

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.common.callback.SimpleTextWatcher
import cc.topop.sellevan.common.ext.checkPhoneNumber
import cc.topop.sellevan.common.ext.checkVerifyCode
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.LayoutWxloginBindPhoneBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.login.model.LoginViewModel

/**
 * The layout id is a constructor parameter with a default, so subclasses of this open class can
 * pass a different one.
 */
open class WxLoginBindPhoneActivity(private val layoutId: Int = R.layout.layout_wxlogin_bind_phone) :
    NewBaseVMActivity<LoginViewModel, LayoutWxloginBindPhoneBinding>() {

    private var wxAuthCode: String = ""

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        // Falls back to an empty string when the extra is missing, so the field is never null when
        // it is sent on commit.
        wxAuthCode = intent.getStringExtra("JUMP_WX_AUTH_CODE") ?: ""
        // Sets the starting state before the watchers exist, so the button starts disabled when
        // either field is empty.
        setCommitEnabled(hasRequiredInput())
        bindListeners()
    }

    override fun registerObserver() {
        // 注册监听
        mModel().let {
            //监听发送验证码结果
            it.verifCodeRes.observe(this) {
                ToastUtils.showShortToast(resources.getString(R.string.vertify_already_send))
                // The lockout starts only after the model reports the code was sent, not on the
                // click itself.
                runCountdown()
            }
        }
    }

    override fun titleInit() {
        initTitle()
    }



    private fun bindListeners() {
        mBinding().etSend.setOnClickListener(::onSendCodeClick)
        mBinding().tvCommit.setOnClickListener(::onCommitClick)
        mBinding().etPhoneNum.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                setCommitEnabled(hasRequiredInput())
            }
        })

        mBinding().etVertify.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                setCommitEnabled(hasRequiredInput())
            }
        })
    }


    private fun onSendCodeClick(v: View) {
        val mobile = mBinding().etPhoneNum.text.toString().trim()
        if (checkPhoneNumber(mobile)) {
            mModel().getMobileVerifyCode(
                BindPhoneNumRequestBean(
                    mobile = mobile,
                    password = null,
                    code = null
                )
            )
        }
    }

    private fun onCommitClick(v: View?) {
        //隐藏键盘
        SystemUtils.hideSoftInput(mBinding().etPhoneNum)

        val phoneNum = mBinding().etPhoneNum.text.toString().trim()
        val vertifyCode = mBinding().etVertify.text.toString().trim()

        // The verify-code check runs only if the phone number check passes, and the model is
        // called only when both pass.
        if (checkPhoneNumber(phoneNum) && checkVerifyCode(vertifyCode)) {
            mModel().wechatLoginBindPhone(phone = phoneNum, code = wxAuthCode, verifCode = vertifyCode)
        }

    }


    private fun hasRequiredInput(): Boolean {
        // Tests the untrimmed text, so a field holding only spaces enables the button; the commit
        // click then trims and validates again.
        return !TextUtils.isEmpty(mBinding().etPhoneNum.text.toString())
                && !TextUtils.isEmpty(mBinding().etVertify.text.toString())
    }


    private fun runCountdown() {
        // Runs 60 ticks in lifecycleScope, so it is bound to the activity's lifecycle. Each tick
        // appends its value in parentheses: a tick of 42 shows the resend label followed by (42).
        // onFinish restores the plain label and re-enables the button.
        GlobalUtils.countDownCoroutine(
            total = 60,
            scope = lifecycleScope,
            onTick = {
                mBinding().etSend.text =
                    resources.getString(R.string.send_vertify_code_repeat) + "($it)"
            },
            onStart = {
                mBinding().etSend.isEnabled = false
            },
            onFinish = {
                mBinding().etSend.text = resources.getString(R.string.send_vertify_code_repeat)
                mBinding().etSend.isEnabled = true
            }
        )

    }

    fun setCommitEnabled(isEnableCommit: Boolean) {
        mBinding().tvCommit.isEnabled = isEnableCommit
    }
}
