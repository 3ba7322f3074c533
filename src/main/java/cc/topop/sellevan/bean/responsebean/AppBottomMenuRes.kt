package cc.topop.sellevan.bean.responsebean

data class AppBottomMenuRes(
    var config: BradeliaConfigRes? = null,
    var pop_image: String? = null,
    var uri: String? = null
)
