/*
 * Holds the count of an exchange, zero by default.
 */
package cc.topop.sellevan.bean.responsebean

data class ExchangeRequest(
    var count: Int = 0
)
