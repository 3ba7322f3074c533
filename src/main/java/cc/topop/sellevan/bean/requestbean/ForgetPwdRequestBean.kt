package cc.topop.sellevan.bean.requestbean

data class ForgetPwdRequestBean(
    var sPhone: String? = null,
    var sCode: String? = null,
    var sPwd: String? = null
)
