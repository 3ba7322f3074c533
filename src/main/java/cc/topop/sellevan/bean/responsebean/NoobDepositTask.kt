/*
 * One deposit task: its require_gold amount, an item image and title, a FirstDepositStatus, a
 * quantity and the NoobDepositTaskItem entries under it.
 */
package cc.topop.sellevan.bean.responsebean

data class NoobDepositTask(
    var prize_items: MutableList<NoobDepositTaskItem> = mutableListOf(),
    var status: FirstDepositStatus? = null,
    var item_image: String? = null,
    var item_title: String? = null,
    var require_gold: Long = 0L,
    var task_name: String? = null,
    var quantity: Int = 0
)
