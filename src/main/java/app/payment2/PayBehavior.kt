package app.payment2

import rx.Observable

/**
 * One way of paying an order: pay(orderInfo) starts the payment with the order info the server
 * returned and emits whether it was paid (null when it could not be started).
 */
interface PayBehavior {
    fun pay(orderInfo: String): Observable<Boolean>?
}
