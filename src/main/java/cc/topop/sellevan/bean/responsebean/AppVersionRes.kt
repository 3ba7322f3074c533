package cc.topop.sellevan.bean.responsebean

data class AppVersionRes(
    var force: String? = null,
    var isShowTips: Boolean = false,
    var tip: String? = null,
    var upgrade: String? = null
)
