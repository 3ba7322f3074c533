package cc.topop.sellevan.bean.requestbean

data class BindWechatRequestBean(
    var authCode: String? = null
)
