package cc.topop.sellevan.bean.responsebean

data class OuCardResponse(
    var benefits: MutableList<String>? = null,
    var tips: String? = null
)
