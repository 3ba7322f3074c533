/*
 * A mobile number, verification code and password for binding a phone.
 */
package cc.topop.sellevan.bean.requestbean

data class BindPhoneNumRequestBean(
    var mobile: String? = null,
    var code: String? = null,
    var password: String? = null
)
