/*
 * Holds five nullable Double counters; each stays null until set.
 */
package cc.topop.sellevan.bean.responsebean

data class Count(
    var collect: Double? = null,
    var danmu: Double? = null,
    var discount: Double? = null,
    var gacha: Double? = null,
    var helper: Double? = null
)
