package cc.topop.sellevan.bean.responsebean

data class YiFanResponse(
    var boxes: MutableList<Box> = mutableListOf(),
    var sort: Int = 0
)
