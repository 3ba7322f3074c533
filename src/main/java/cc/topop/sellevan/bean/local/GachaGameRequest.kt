package cc.topop.sellevan.bean.local

data class GachaGameRequest(
    var p0: String? = null,
    var mAny: String? = null,
    var url: String? = null
)
