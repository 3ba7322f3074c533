/*
 * Holds a nullable list of hot ids as Longs.
 */
package cc.topop.sellevan.bean.responsebean

data class HotIdsResponse(
    var hots: List<Long>? = null
)
