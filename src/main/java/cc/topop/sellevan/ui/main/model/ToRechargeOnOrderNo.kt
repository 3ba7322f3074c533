/*
 * Callback of type (String) -> Unit that treats its argument as an order number and asks for that
 * order's pay status through PayViewModel.requestNet, with loading shown.
 */
package cc.topop.sellevan.ui.main.model

import app.payment.PayChannel
import app.payment.TrackingIoUtils

/**
 * amount is fixed when the object is built and is what gets reported, not a value read from the
 * status response.
 */
internal class ToRechargeOnOrderNo(private val model: PayViewModel,
                                   private val amount: Long
):(String)->Unit {
    // Checks the order status, then reports the payment and posts the result
    override fun invoke(orderNo: String) {
        // Reporting and posting sit inside successCallBack, so they run only when requestNet calls
        // it; the channel reported is always the Alipay one.
        model.requestNet(showLoading = true, requestFun = { model.mApiService.getPayOrderStatus(orderNo) },
            successCallBack = {
                TrackingIoUtils
                    .reportPayment(orderNo, PayChannel.getAlipayChannel(), amount)
                model.rechargeSuccessRes.postValue(it)
            } )
    }

}
