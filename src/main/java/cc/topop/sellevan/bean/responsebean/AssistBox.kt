/*
 * An assist count, a prize list and a status code.
 */
package cc.topop.sellevan.bean.responsebean

data class AssistBox(
    var assist: Int = 0,
    var prizes: MutableList<RafflePrize>? = null,
    var status: Int = 0
)
