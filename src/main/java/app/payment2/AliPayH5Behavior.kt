/*
 * Starts an Alipay payment through AlipayClient.payH5 for the order string. The context must be an
 * Activity, or the cast throws.
 */
package app.payment2

import android.app.Activity
import android.content.Context
import rx.Observable

//限制为手机h5接口
internal class AliPayH5Behavior(val context: Context) : PayBehavior {
    override fun pay(orderInfo: String): Observable<Boolean>? {
        return AlipayClient(context as Activity).payH5(orderInfo)
    }
}
