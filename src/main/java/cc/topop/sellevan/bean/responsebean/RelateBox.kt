package cc.topop.sellevan.bean.responsebean

data class RelateBox(
    var classifyName: String? = null,
    var iconPath: String? = null,
    var classifyId: Long = 0L,
    var price: Long = 0L,
    var id: Long = 0L
)
