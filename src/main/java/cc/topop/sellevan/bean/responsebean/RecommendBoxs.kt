package cc.topop.sellevan.bean.responsebean

data class RecommendBoxs(
    var boxes: MutableList<Box> = mutableListOf()
)
