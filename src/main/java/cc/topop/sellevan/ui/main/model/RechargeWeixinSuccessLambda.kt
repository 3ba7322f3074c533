/*
 * Success step for a Weixin recharge status check: it reports the payment, then publishes the
 * response.
 */
package cc.topop.sellevan.ui.main.model

import app.payment.PayChannel
import app.payment.TrackingIoUtils
import cc.topop.sellevan.bean.base.BaseBeanNoData

class RechargeWeixinSuccessLambda(
    private val orderNo: String,
    private val amount: Long,
    private val model: PayViewModel
) : Function1<BaseBeanNoData?, Unit> {
    override fun invoke(data: BaseBeanNoData?) {
        // The payment is reported with the Weixin pay channel and the amount captured when the
        // order number arrived.
        TrackingIoUtils.reportPayment(
            orderNo,
            PayChannel.getWeixinpayChannel(),
            amount
        )
        // data may be null and is posted as is, always after the tracking report.
        model.rechargeSuccessRes.postValue(data)
    }
}
