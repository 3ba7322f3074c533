/*
 * The mobile number, verification code, bind string, channel and imei used to bind a phone after a
 * WeChat login.
 */
package cc.topop.sellevan.bean.requestbean

data class WxLoginBindPhoneRequestBean(
    var mobile: String? = null,
    var bind_string: String? = null,
    var channel: String? = null,
    var imei: String? = null,
    var verification_code: String? = null
)
