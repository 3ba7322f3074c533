package cc.topop.sellevan.bean.responsebean

data class DayTaskInfo(
    var current_times: String? = null,
    var description: String? = null,
    var images: MutableList<String>? = null,
    var name: String? = null,
    var status: Int = 0,
    var total_times: MutableList<String>? = null
)
