/*
 * Holds deposit and received flags, both false by default, a task list that starts empty, and a
 * tips string.
 */
package cc.topop.sellevan.bean.responsebean

data class NoobDepositTaskInfo(
    var is_deposit: Boolean = false,
    var is_received: Boolean = false,
    var tasks: MutableList<NoobDepositTask> = mutableListOf(),
    var tips: String? = null
)
