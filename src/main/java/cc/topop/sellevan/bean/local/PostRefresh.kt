package cc.topop.sellevan.bean.local

data class PostRefresh(
    var tag: String? = null
)
