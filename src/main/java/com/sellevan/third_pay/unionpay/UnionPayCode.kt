package com.sellevan.third_pay.unionpay

/**
 * The three outcomes the UnionPay plugin reports in "pay_result".
 */
enum class UnionPayCode {
    SUCCESS,
    FAILED,
    CANCEL
}
