package cc.topop.sellevan.bean.responsebean

/**
 * A login answer: the session token, whether the account already has a mobile number, and the
 * WeChat union id of the account (compared against the current user after a WeChat sync).
 */
class LoginResponseBean(
    var token: String? = null,
    var mobile_exist: Boolean = false,
    var union_id: String? = null
)
