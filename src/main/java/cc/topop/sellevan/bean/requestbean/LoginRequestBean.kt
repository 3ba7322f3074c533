package cc.topop.sellevan.bean.requestbean

/**
 * Body of the login calls: mobile + password (password login), mobile + verification code (SMS
 * login), or a WeChat auth code alone.
 */
data class LoginRequestBean(
    var mobile: String? = null,
    var password: String? = null,
    var verification_code: String? = null,
    var code: String? = null
) {
    constructor(code: String) : this(null, null, null, code)
}
