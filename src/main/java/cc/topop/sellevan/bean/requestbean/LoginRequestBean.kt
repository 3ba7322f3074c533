package cc.topop.sellevan.bean.requestbean

data class LoginRequestBean(
    var phoneNumber: String? = null,
    var input: String? = null,
    var p2: String? = null
)
