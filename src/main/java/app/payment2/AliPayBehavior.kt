/*
 * Starts an Alipay app payment for the order string. The context must be an Activity, or the cast
 * throws.
 */
package app.payment2

import android.app.Activity
import android.content.Context
import rx.Observable

internal class AliPayBehavior(val context: Context) : PayBehavior {
    override fun pay(orderInfo: String): Observable<Boolean>? {
        return AlipayClient(context as Activity).pay(orderInfo)
    }
}
