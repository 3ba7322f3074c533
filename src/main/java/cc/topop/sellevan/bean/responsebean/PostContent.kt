package cc.topop.sellevan.bean.responsebean

data class PostContent(
    var card: Card? = null
)
