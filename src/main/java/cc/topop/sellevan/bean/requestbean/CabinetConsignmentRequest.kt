/*
 * An item id together with the price to consign it at.
 */
package cc.topop.sellevan.bean.requestbean

data class CabinetConsignmentRequest(
    var id: Long = 0L,
    var price: Long = 0L
)
