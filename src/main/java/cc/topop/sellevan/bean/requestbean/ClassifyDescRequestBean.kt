package cc.topop.sellevan.bean.requestbean

data class ClassifyDescRequestBean(
    var ids: MutableList<Int>? = null,
    var source_type: Int = 0,
    var sort: Int = 0
)
