package cc.topop.sellevan.bean.local

data class EggListInfo(
    var p0: String? = null,
    var p1: String? = null
)
