/*
 * Cost, payment due, worth and price, each defaulting to 0.
 */
package cc.topop.sellevan.bean.responsebean

data class CabinetPayment(
    var cost: Long = 0L,
    var payment_due: Int = 0,
    var worth: Int = 0,
    var price: Long = 0L
)
