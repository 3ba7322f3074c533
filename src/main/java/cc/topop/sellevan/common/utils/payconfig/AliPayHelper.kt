package cc.topop.sellevan.common.utils.payconfig

import android.app.Activity
import cc.topop.sellevan.bean.local.enumtype.PayType

/**
 * Opens Alipay (the UnionPay Alipay route) with the order info the server returned; the outcome is
 * read afterwards from the trade query, not from here.
 */
object AliPayHelper {

    fun pay(activity: Activity, orderInfo: String) {
        PayType.UnaliPay.getPayBehavior(activity)?.pay(orderInfo)?.subscribe({}, {})
    }
}
