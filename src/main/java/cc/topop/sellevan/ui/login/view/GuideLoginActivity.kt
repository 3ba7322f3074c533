/*
 * Offers WeChat or phone login. A WeChat tap starts auth only when the agreement box is ticked.
 * The resulting code arrives as a "WECHAT_AUTH" event on LiveEventBus, is stored, and is sent to
 * the view model's wechatLogin. If the view model then posts bindPhoneRes, that same stored code
 * is forwarded to the bind-phone screen, so the event must come before that result.
 */
package cc.topop.sellevan.ui.login.view

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.WechatAuthEvent
import cc.topop.sellevan.bean.requestbean.LoginRequestBean
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.thirdlogin.ThirdLoginUtils
import cc.topop.sellevan.databinding.ActivityGuideLoginBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.login.model.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class GuideLoginActivity(private val layoutId: Int = R.layout.activity_guide_login) :
    NewBaseVMActivity<LoginViewModel, ActivityGuideLoginBinding>() {

    /**
     * Empty until the first auth event; each event overwrites it, so openWxLoginBindPhone always
     * passes the most recent code.
     */
    private var code: String = ""

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        mBinding().apply {
            tvWechatLogin.setOnClickListener {
                // With the box unticked no auth starts; the user only gets a toast asking them to
                // accept the policy.
                if (loginAgree.isChecked()) {
                    ThirdLoginUtils.wechatAuth()
                }else{
                    ToastUtils.showShortToast(getString(R.string.please_check_privicy_policy))
                }
            }
            tvPhoneLogin.setOnClickListener {
                DIntent.showMobilLoginAcitvity(this@GuideLoginActivity)
            }
        }
    }

    override fun registerObserver() {
        LiveEventBus.get<WechatAuthEvent>("WECHAT_AUTH")
            .observe(this) {
                // A null code becomes an empty string and is still sent to wechatLogin rather than
                // dropped.
                code = it.code ?: ""
                val bean = LoginRequestBean(code)
                mModel().wechatLogin(bean)
            }

        mModel().run {
            bindPhoneRes.observe(this@GuideLoginActivity) {
                //表示该微信用户没有填写手机号
                openWxLoginBindPhone()
            }
            loginRes.observe(this@GuideLoginActivity) {//这里没用！
            }
        }
    }

    private fun openWxLoginBindPhone() {
        DIntent.openWxLoginBindPhoneActivity(this, code)
    }

    override fun titleInit() {
        initTitle(
            bgColor = R.color.white,
            backIcon = R.mipmap.gacha_icon_black_close
        )
    }
}
