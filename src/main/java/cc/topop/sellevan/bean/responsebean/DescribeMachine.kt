/*
 * Holds a machine's id, favorite count and is_favorite flag.
 */
package cc.topop.sellevan.bean.responsebean

data class DescribeMachine(
    var id: Long = 0L,
    var favorite: Int = 0,
    var is_favorite: Boolean = false
)
