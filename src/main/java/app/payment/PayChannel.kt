package app.payment

/**
 * Keys and channel names for the install/payment tracking (Reyun Tracking): the tracking app key,
 * and the payment type reported with a paid order.
 */
object PayChannel {
    /** App key of the tracking account. */
    private const val TRACKING_APP_KEY = "YOUR_TRACKING_APP_KEY"

    private const val ALIPAY_CHANNEL = "alipay"

    fun getAppKey(): String = TRACKING_APP_KEY

    fun getAlipayChannel(): String = ALIPAY_CHANNEL
}
