/*
 * Holds three integer balances, cent, luck and points, each zero by default.
 */
package cc.topop.sellevan.bean.local

data class BalanceBean(
    var cent: Int = 0,
    var luck: Int = 0,
    var points: Int = 0
)
