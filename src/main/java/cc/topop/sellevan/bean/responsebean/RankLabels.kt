package cc.topop.sellevan.bean.responsebean

data class RankLabels(
    var labels: MutableList<RankLabel>? = null
)

/** One rank tab: its id (the rank's machines are asked for by it) and its title. */
data class RankLabel(
    var id: Int? = null,
    var title: String? = null
)
