/*
 * Whether points are needed, how many are needed, and the current point balance.
 */
package cc.topop.sellevan.bean.responsebean

data class BradeLiaPreCheckRes(
    var is_need: Boolean = false,
    var points: Long = 0L,
    var current_point: Long = 0L
)
