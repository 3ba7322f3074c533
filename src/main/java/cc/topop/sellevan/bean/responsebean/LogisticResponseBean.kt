package cc.topop.sellevan.bean.responsebean

data class LogisticResponseBean(
    var context: String? = null,
    var ftime: Long = 0L,
    var order_details: MutableList<String>? = null
)
