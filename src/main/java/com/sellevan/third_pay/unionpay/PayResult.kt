package com.sellevan.third_pay.unionpay

/**
 * Outcome of one UnionPay payment, posted on RxBus by UnionPayActivity.
 */
class PayResult(private val success: Boolean, val code: UnionPayCode, val msg: String) {
    fun isSuccess(): Boolean = success
}
