package cc.topop.sellevan.bean.requestbean

data class BlackRequest(
    var id: Long = 0L
)
