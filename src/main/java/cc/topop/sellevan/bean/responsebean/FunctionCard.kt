package cc.topop.sellevan.bean.responsebean

data class FunctionCard(
    var image: String? = null,
    var name: String? = null,
    var quantity: Int = 0,
    var description: String? = null
)
