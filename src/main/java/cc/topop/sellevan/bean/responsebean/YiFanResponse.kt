package cc.topop.sellevan.bean.responsebean

data class YiFanResponse(
    var boxes: MutableList<Box>? = null,
    var sort: Int = 0
)
