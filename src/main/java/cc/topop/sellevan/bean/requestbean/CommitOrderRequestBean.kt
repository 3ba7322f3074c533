package cc.topop.sellevan.bean.requestbean

data class CommitOrderRequestBean(
    var id: Long = 0L,
    var p1: String? = null,
    var p2: Boolean = false,
    var collectProductIds: MutableList<String>? = null,
    var value: String? = null
)
