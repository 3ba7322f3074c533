package cc.topop.sellevan.bean.responsebean

data class GetSortDataResponseBean(
    var tags: MutableList<OuQiTag>? = null
)
