package cc.topop.sellevan.bean.responsebean

/** One task of the newcomer (noob) day tasks. */
data class DayTaskInfo(
    var id: Long = 0L,
    var name: String? = null,
    var description: String? = null,
    var images: MutableList<String>? = null,
    var uri: String? = null,
    var status: NoobTaskStatus? = null,
    var current_times: Int = 0,
    var total_times: Int = 0
)
