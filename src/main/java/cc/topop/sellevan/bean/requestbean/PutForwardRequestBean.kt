package cc.topop.sellevan.bean.requestbean

data class PutForwardRequestBean(
    var p0: Int = 0,
    var amountFen: Long = 0L
)
