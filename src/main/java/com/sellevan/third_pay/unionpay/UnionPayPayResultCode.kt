/*
 * Names the string codes of a payment result and gives each one a display message. fromCode turns
 * a raw code back into its constant.
 */
package com.sellevan.third_pay.unionpay

enum class UnionPayPayResultCode(val code: String) {
    /**
     * 支付成功
     */
    CodePaySuccess("0000"),

    /**
     * 支付取消
     */
    CodePayCancel("1001"),

    /**
     * 网络连接错误
     */
    CodePayNetError("1002"),

    /**
     * 支付客户端(支付宝)未安装
     */
    CodeNotFoundApp("1003"),

    /**
     * 订单处理中...
     */
    CodePayResultNotFound("2001"),

    /**
     * 订单号重复
     */
    CodePayOrderMultiple("2002"),

    /**
     * 订单支付失败
     */
    CodePayOrderFailed("2003"),

    /**
     * 其他支付错误
     */
    CodePayOtherError("9999");

    /**
     * The when covers every constant, so it needs no else. Only CodePaySuccess has no message and
     * returns null.
     */
    fun getErrorDesc(): String? {
        return when (this) {
            CodePayOrderMultiple -> "订单号重复"
            CodePayOrderFailed -> "订单支付失败"
            CodePayCancel -> "用户取消支付"
            CodePayNetError -> "网络连接错误"
            CodePayResultNotFound -> "订单处理中..."
            CodePaySuccess -> null
            CodePayOtherError -> "其他支付错误"
            CodeNotFoundApp -> "支付客户端(支付宝)未安装"
        }
    }

    companion object {
        /**
         * Scans values() in declaration order, comparing code strings. For example, "1001" gives
         * CodePayCancel, while null or an unknown code such as "1234" falls through to
         * CodePayOtherError.
         */
        fun fromCode(code: String?): UnionPayPayResultCode {
            for (everyEnum in values()) {
                if (code == everyEnum.code) {
                    return everyEnum
                }
            }
            return CodePayOtherError
        }
    }
}
