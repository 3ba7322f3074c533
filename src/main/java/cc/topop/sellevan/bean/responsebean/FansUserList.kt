package cc.topop.sellevan.bean.responsebean

data class FansUserList(
    var followers: MutableList<String>? = null,
    var following: String? = null
)
