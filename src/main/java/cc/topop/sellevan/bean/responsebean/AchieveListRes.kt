/*
 * The achievement list plus share data and a start and end time. Each Task holds a title and its
 * TaskX levels, and each TaskX can carry PrizeItem rewards. Both tasks and task default to empty
 * lists rather than null, so they can be iterated without a null check.
 */
package cc.topop.sellevan.bean.responsebean

data class AchieveListRes(
    var tasks: MutableList<Task> = mutableListOf(),
    var share_data: ShareData? = null,
    var start_time: Long = 0L,
    var end_time: Long = 0L
) {
    /**
     * A prize entry keyed by level. Unlike TaskX, its task_name and prize_items are lists of
     * strings and may be null.
     */
    data class PrizeItem(
        var level: Int = 0,
        var task_name: MutableList<String>? = null,
        var status: Int = 0,
        var prize_items: MutableList<String>? = null,
        var item_image: String = "",
        var item_title: String? = null
    )

    /** One achievement: its title and the tasks of its levels. */
    data class Task(
        var title: String = "",
        var task: MutableList<TaskX> = mutableListOf()
    )

    /**
     * One level of an achievement. Progress is curr_progress out of finish_number; for example, 3
     * of 5 means 60 percent. isSelected defaults to false.
     */
    data class TaskX(
        var level: Int = 0,
        var task_name: String = "",
        var status: Int = 0,
        var prize_items: MutableList<PrizeItem>? = null,
        var item_image: String? = null,
        var item_title: String? = null,
        var isSelected: Boolean = false,
        var task_img: String? = null,
        var curr_progress: Int = 0,
        var finish_number: Int = 0,
        var task_id: Int = 0,
        var task_uri: String = ""
    )
}
