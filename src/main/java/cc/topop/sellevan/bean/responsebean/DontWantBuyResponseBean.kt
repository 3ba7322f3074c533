/*
 * Holds two totals: luck as an Int and worth as a Long.
 */
package cc.topop.sellevan.bean.responsebean

data class DontWantBuyResponseBean(
    var total_luck: Int = 0,
    var total_worth: Long = 0L
)
