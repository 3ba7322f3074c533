package cc.topop.sellevan.bean.responsebean

data class PostUser(
    var user: User? = null
)
