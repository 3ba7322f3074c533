/*
 * Pairs a points total with a Task list that starts empty.
 */
package cc.topop.sellevan.bean.responsebean

data class PointTasks(
    var points: Int = 0,
    var tasks: MutableList<Task> = mutableListOf()
)
