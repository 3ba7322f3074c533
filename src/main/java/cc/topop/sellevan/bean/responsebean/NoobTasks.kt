package cc.topop.sellevan.bean.responsebean

data class NoobTasks(
    var current_day: Int = 0,
    var day_tasks: MutableList<DayTaskInfo> = mutableListOf()
)
