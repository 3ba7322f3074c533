package cc.topop.sellevan.bean.requestbean

data class BlackList(
    var blacks: MutableList<String>? = null
)
