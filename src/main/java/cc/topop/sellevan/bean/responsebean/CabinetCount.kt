/*
 * The total, expired and ready counts, each defaulting to 0.
 */
package cc.topop.sellevan.bean.responsebean

data class CabinetCount(
    var count: Int = 0,
    var expire_count: Int = 0,
    var ready_count: Int = 0
)
