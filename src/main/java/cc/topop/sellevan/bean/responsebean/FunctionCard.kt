package cc.topop.sellevan.bean.responsebean

data class FunctionCard(
    var image: String? = null
)
