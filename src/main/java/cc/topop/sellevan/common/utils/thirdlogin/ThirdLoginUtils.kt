/*
 * Starts WeChat login by sending an authorisation request for basic user info through the app's
 * WeChat API.
 */
package cc.topop.sellevan.common.utils.thirdlogin

import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.common.utils.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth

object ThirdLoginUtils {

    //微信登录相关
    fun wechatAuth() {
        // Comparing with false means a null API object skips the toast; the safe call then skips
        // sendReq as well.
        if (OQiApplication.getWxAPI()?.isWXAppInstalled == false) {
            ToastUtils.showShortToast("您还未安装微信客户端")
            return
        }
        val req = SendAuth.Req()//向微信请求授权
        req.scope = "snsapi_userinfo"//授权用户基本信息
        req.state = "diandi_wx_login"
        OQiApplication.getWxAPI()?.sendReq(req)
    }
}
