/*
 * Pairs a machine id with its favourite state; they default to 0 and false.
 */
package cc.topop.sellevan.bean.local

data class MachineFavoriteEvent(
    var isFavorite: Boolean = false,
    var id: Long = 0L
)
