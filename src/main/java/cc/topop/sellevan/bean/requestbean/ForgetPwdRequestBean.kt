/*
 * A mobile number, verification code and password for password recovery.
 */
package cc.topop.sellevan.bean.requestbean

data class ForgetPwdRequestBean(
    var mobile: String? = null,
    var verification_code: String? = null,
    var password: String? = null
)
