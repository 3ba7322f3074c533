/*
 * Lets a signed-in user change their phone number by typing a new number and a verification code,
 * requesting the code and then submitting both through SettingViewModel. initView wires the inputs
 * and clicks. registerObserver reacts to the view model's results: a code response starts the
 * resend countdown, and a modify response shows a toast and closes the screen. The commit button
 * stays disabled until both fields hold text, and this is checked again after every edit to either
 * field.
 */
package cc.topop.sellevan.ui.mine.bindphonenumber

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.lifecycle.lifecycleScope

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.PhoneUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityBindPhoneBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel

import cc.topop.sellevan.account.UserSession

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor that the
 * framework uses to create the activity, and that path always gets activity_bind_phone.
 */
class ChangePhoneNumActivity(
    private val layoutId: Int=R.layout.activity_bind_phone
) :NewBaseVMActivity<SettingViewModel, ActivityBindPhoneBinding>() {
    override fun getLayoutId() = layoutId


    override fun initView() {
        // A null user changes nothing here, so the current-number views and the password field
        // keep their layout visibility.
        UserSession.userLiveData().observe(this){
            if (it!=null){
                mBinding().tvCurrentMobileNumberTip.visible()
                mBinding().tvCurrentMobileNumber.visible()
                mBinding().tvCurrentMobileNumber.text=it.mobile
                mBinding().tvPwd.gone()
                mBinding().etPassword.gone()
            }
        }
        // The button starts disabled because both fields are empty, and the text watchers below
        // are the only code that enables it.
        mBinding().tvCommit.setUnable()
        mBinding().tvCommit.setOnClickListener {
            //修改手机号
            val mobileNum=mBinding().etPhoneNumber.text.toString().trim()
            val checkCode=mBinding().etVertify.text.toString().trim()
            // The third request field is null for a change. isInputFilled checks the untrimmed
            // text, so a field holding only spaces enables the button and sends an empty string.
            mModel().modifyPhoneNum(BindPhoneNumRequestBean(mobileNum, checkCode, null))
        }
        mBinding().etPhoneNumber.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                mBinding().tvCommit.setEnable(isInputFilled())
            }
        })
        mBinding().etVertify.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                mBinding().tvCommit.setEnable(isInputFilled())
            }

        })
        // A code is requested only for a number that passes judgePhoneNumber. Any other number
        // shows a toast and sends no request.
        mBinding().etSend.setOnClickListener{
            val phoneNum:String=mBinding().etPhoneNumber.text.toString().trim()
            if (PhoneUtils.judgePhoneNumber(phoneNum)){
                mModel().getMobileVerifyCode(BindPhoneNumRequestBean(phoneNum, null, null))
            }else{
                ToastUtils.show(applicationContext,applicationContext.resources.getString(R.string.no_valide_num))
            }
        }
    }

    override fun registerObserver() {
        // Each emission starts a fresh countdown. The result's content is not checked.
        mModel().verifCodeRes.observe(this){
            startCountdown()
        }
        // Any value emitted here is treated as success: it shows the toast and finishes the
        // activity.
        mModel().modifyPhoneRes.observe(this){
            ToastUtils.showShortToast( "修改手机号成功")
            finish()
        }
    }

    override fun titleInit() {
        initTitle(title="修改手机")
    }
    private fun isInputFilled():Boolean{
        return !TextUtils.isEmpty(mBinding().etPhoneNumber.text.toString()) && !TextUtils.isEmpty(mBinding().etVertify.text.toString())
    }

    /**
     * Runs 60 ticks in lifecycleScope, so the countdown is cancelled when the activity is
     * destroyed. onStart disables the send button so no repeat request can be made mid-count, and
     * onFinish restores its label and enables it again.
     */
    private fun startCountdown() {
        GlobalUtils.countDownCoroutine( 60, scope = lifecycleScope, onTick = {
            mBinding().etSend.text =
                resources.getString(R.string.send_vertify_code_repeat) + "(${it})"
        }, onStart = {
            mBinding().etSend.isEnabled = false
        }, onFinish = {
            mBinding().etSend.text = resources.getString(R.string.send_vertify_code_repeat)
            mBinding().etSend.isEnabled = true
        })
    }


}
