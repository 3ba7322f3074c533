package cc.topop.sellevan.bean.responsebean

data class ExperenceResponseBean(
    var levels: MutableList<String>? = null
)
