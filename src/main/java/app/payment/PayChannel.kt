package app.payment

/**
 * The ReYun TrackingIO app key and the payment-channel names a recharge is reported under
 * (TrackingIoUtils.reportPayment).
 */
object PayChannel {
    fun getAppKey(): String = "YOUR_REYUN_APP_KEY"

    fun getAlipayChannel(): String = "alipay"

    fun getWeixinpayChannel(): String = "weixinpay"

    fun getUnionpayChannel(): String = "unionpay"
}
