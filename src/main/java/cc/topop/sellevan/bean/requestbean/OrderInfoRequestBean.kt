package cc.topop.sellevan.bean.requestbean

data class OrderInfoRequestBean(
    var id: Long = 0L,
    var collectProductIds: MutableList<String>? = null
)
