package cc.topop.sellevan.bean.local

data class WechatAuthEvent(
    var p0: String? = null,
    var code: String? = null
)
