package cc.topop.sellevan.bean.requestbean

/**
 * Body of the login calls: mobile + verification code (SMS login), mobile + password (password
 * login), or a WeChat auth code alone.
 */
data class LoginRequestBean(
    var mobile: String? = null,
    var verification_code: String? = null,
    var code: String? = null,
    var password: String? = null
) {
    constructor(code: String) : this(null, null, code)
    constructor(mobile: String?, password: String?) : this(mobile, null, null, password)
}
