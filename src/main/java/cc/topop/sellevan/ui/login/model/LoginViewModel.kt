/*
 * Handles the login screen's network calls and publishes their results through LiveData. Password,
 * SMS code, reset-password, WeChat and WeChat bind-phone requests all share one success handler.
 * On success it saves the session, fetches the user profile, uploads device identifiers and posts
 * the profile to loginRes. The needCheckMobine flag is set just before each login request and read
 * when the response arrives, so a WeChat account without a mobile stops at bindPhoneRes instead of
 * saving the token. SMS code and account lookups post straight into their own LiveData.
 */
package cc.topop.sellevan.ui.login.model

import androidx.lifecycle.MutableLiveData

import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.AdRequest
import cc.topop.sellevan.bean.requestbean.BindPhoneNumRequestBean
import cc.topop.sellevan.bean.requestbean.ForgetPwdRequestBean
import cc.topop.sellevan.bean.requestbean.LoginRequestBean
import cc.topop.sellevan.bean.requestbean.WxLoginBindPhoneRequestBean
import cc.topop.sellevan.bean.responsebean.GetAccountResponseBean
import cc.topop.sellevan.bean.responsebean.LoginResponseBean
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.DeviceIdUtils
import cc.topop.sellevan.common.utils.DeviceUtils
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.data.http.ApiService
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

import com.jeremyliao.liveeventbus.LiveEventBus

import cc.topop.sellevan.account.UserSession

class LoginViewModel: NewBaseViewModel() {

    val verifCodeRes = MutableLiveData<BaseBeanNoData?>()
    val accountRes = MutableLiveData<GetAccountResponseBean?>()
    /**微信登录后需要绑定手机号，此处通过时间戳*/
    val bindPhoneRes = MutableLiveData<String?>()

    val loginRes = MutableLiveData<User?>()

    /**
     * On a successful response, this first posts the new-user popup event when the response says
     * so. If the server reports a mobile, or checking is off, it saves the token and loads the
     * profile. Otherwise it only emits a bind-phone signal and saves nothing. If data is null,
     * nothing further happens and no message is shown.
     */
    private val loginSuccessCall: (BaseBean<LoginResponseBean>) -> Unit = {
        if(it.success()) {
            if(it.isNoobReceives()) LiveEventBus.get<Any?>("SHOW_NOOB_RECEIVE_POP").post("SHOW_NOOB_RECEIVE_POP")
            it.data?.let { loginResponseBean ->
                if(loginResponseBean.mobile_exist || !needCheckMobine) {
                    /*保存token*/
                    UserSession.saveLoginInfo(loginResponseBean)
                    getMineInfo()
                } else {
                    bindPhoneRes.postValue(System.currentTimeMillis().toString())
                }
            }
        } else {
            // Only a response whose success() is false reaches this toast; request errors go to
            // loginFailCall instead.
            ToastUtils.showShortToast(it.getError())
        }
    }
    private val loginFailCall: (String) -> Unit = { ToastUtils.showShortToast(it) }


    /**
     * 通过用户名密码登录
     * */
    fun passwordLogin(loginRequestBean: LoginRequestBean) {
        // The flag is reset before the request because the shared callback reads it later, and an
        // earlier wechatLogin may have left it true.
        needCheckMobine = false
        requestNetAny(true,
            requestFun = {
                mApiService.loginWithPassword(loginRequestBean)
            },
            successCallBack = loginSuccessCall,
            errorCallBack = loginFailCall
            )
    }

    /**
     * 通过重置密码
     * */
    fun forgetPassWord(forgetPwdRequestBean: ForgetPwdRequestBean) {
        needCheckMobine = false
        requestNetAny(true,
            requestFun = { mApiService.resetPasswordWithMobile(forgetPwdRequestBean) },
            successCallBack = loginSuccessCall,
            errorCallBack = loginFailCall
            )
    }
    /**
     * 通过 手机号和验证码登录
     * */
    fun verifyCodeLogin(loginRequestBean: LoginRequestBean) {
        needCheckMobine = false
        requestNetAny(true,
            requestFun = { mApiService.loginWithMobileCode(loginRequestBean) },
            successCallBack = loginSuccessCall,
            errorCallBack = loginFailCall
        )
    }

    /**
     * There is only one flag for all login calls, so the most recent call that set it decides the
     * check for whichever response arrives next.
     */
    private var needCheckMobine = false

    /**
     * 微信登录
     **/
    fun wechatLogin(loginRequestBean: LoginRequestBean) {
        // This flag is cleared by the other login calls, so only the WeChat flow needs
        // mobile_exist before it saves the token.
        needCheckMobine = true
        requestNetAny(true,
            requestFun = { mApiService.loginWithWechat(loginRequestBean) },
            successCallBack = loginSuccessCall,
            errorCallBack = loginFailCall
            )
    }

    /**
     * 微信登录后绑定手机号
     **/
    fun wechatLoginBindPhone(phone: String, code: String, verifCode: String) {
        // This method does not touch needCheckMobine, so its response is checked with whatever
        // value the last login call left. The device IMEI is read and encoded only when the
        // request runs.
        requestNetAny(true,
            requestFun = {
                val requestBean = WxLoginBindPhoneRequestBean(
                    mobile = phone, bind_string = code, channel = ChannelUtils.channel,
                    imei = DeviceUtils.base64(DeviceUtils.getDeviceImei(OQiApplication.getInstance())),
                    verification_code = verifCode
                )
                mApiService.loginWechatMobile(requestBean)
            },
            successCallBack = loginSuccessCall,
            errorCallBack = loginFailCall
        )
    }

    /**
     * Called only from loginSuccessCall, right after the login info has been saved.
     */
    private fun getMineInfo() {
        requestNetAny(true,
            requestFun = { mApiService.getMyInfo() },
            successCallBack = {
                if(it.success()) {
                    // The device upload starts before the profile is posted, and it runs even when
                    // data is null.
                    uploadPhoneInfo()
                    it.data?.let { userInfo ->
                        loginRes.postValue(userInfo)
                        UserSession.saveUserInfo(userInfo)
                    }
                } else {
                    // A failed profile fetch, by response or by error, clears the saved login
                    // info, so a login is not kept without a profile.
                    UserSession.clearLoginInfo()
                    ToastUtils.showShortToast(it.getError())
                }
            },
            errorCallBack = {
                UserSession.clearLoginInfo()
                ToastUtils.showShortToast(it)
            }
        )
    }

    private fun uploadPhoneInfo() {
        // base64IMEI is a pair; its first and second values fill the first and third AdRequest
        // arguments.
        val imeiInfo = GlobalUtils.base64IMEI
        val adRequest = AdRequest(imeiInfo.first, ChannelUtils.channel, imeiInfo.second,
            DeviceUtils.base64(DeviceUtils.getAndroidId(OQiApplication.getInstance()!!)),
            DeviceUtils.base64(DeviceIdUtils.getOaid()))
        // This request is fire-and-forget: it shows no loading, has no success handling, and only
        // logs failures.
        requestNet(showLoading = false,
            requestFun = { mApiService.initAdChannel(HashMap<String, Any>(adRequest.uploadParams)) },
            errorCallBack = { TLog.e("sss", "upload phone info error$it") })
    }

    /**
     * 获取认证验证码
     **/
    fun getMobileVerifyCode(requestBean: BindPhoneNumRequestBean) {
        // The send result is posted to verifCodeRes for the screen to observe.
        requestNet(true,
            requestFun = { mApiService.sendSmsCode(requestBean) },
            successData = verifCodeRes
            )
    }

    /**
     * 获取账号信息
     * */
    fun getAccountInfo() {
        // The account lookup result is posted to accountRes.
        requestNet(true,
            requestFun = { mApiService.getAccounts() },
            successData = accountRes
            )
    }

}
