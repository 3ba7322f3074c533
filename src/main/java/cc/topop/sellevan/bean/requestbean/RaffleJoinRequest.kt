/*
 * Holds a single nullable code string.
 */
package cc.topop.sellevan.bean.requestbean

data class RaffleJoinRequest(
    var code: String? = null
)
