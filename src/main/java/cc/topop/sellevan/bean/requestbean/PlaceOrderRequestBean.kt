/*
 * An amount and a pay channel for placing an order.
 */
package cc.topop.sellevan.bean.requestbean

data class PlaceOrderRequestBean(
    // fen
    var amount: Int = 0,
    var channel: String? = null
)
