package cc.topop.sellevan.bean.responsebean

/** The newcomer task plan: one entry of tasks per day, and the day the user is on. */
data class NoobTasks(
    var current_day: Int = 0,
    var day_tasks: MutableList<DayTasks> = mutableListOf()
) {
    data class DayTasks(
        var id: Long = 0L,
        var tasks: MutableList<DayTaskInfo>? = null
    )

    fun getTaskWithId(id: Long): DayTasks? = day_tasks.firstOrNull { it.id == id }
}
