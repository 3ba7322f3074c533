package com.sellevan.third_pay.unionpay

/**
 * Settings for the UnionPay plugin and the Chinaums UnifyPay client.
 */
object UnionPayConfig {
    /** "00" is the plugin's production environment ("01" would be its test environment). */
    fun payMode(): String = "00"

    /** The UnifyPay result code of a paid order; every other code is a failure. */
    fun successCode(): String = UnionPayPayResultCode.CodePaySuccess.code
}
