package cc.topop.sellevan.bean.responsebean

data class RankLabels(
    var labels: MutableList<String>? = null
)
