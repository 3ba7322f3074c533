/*
 * One task item: its image, title, Int status and quantity, plus prize_items and task_name, both
 * held as nullable string lists.
 */
package cc.topop.sellevan.bean.responsebean

data class NoobDepositTaskItem(
    var item_image: String? = null,
    var item_title: String? = null,
    var prize_items: MutableList<String>? = null,
    var status: Int = 0,
    var quantity: Int = 0,
    var task_name: MutableList<String>? = null
)
