/*
 * Holds the fields of a payment order response. Most of them have private setters, so code outside
 * this class can read them but cannot assign them.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.ui.recharge.payment.DirectPayType

class OrderRes {
    val appid: String = ""
    val trade_no: String = ""
    open var tn: String? = null
    var code: Long? = null
        private set
    var msg: String? = null
        private set
    var body: String? = null
        private set
    var out_trade_no: String? = null
        private set
    var price: Long? = null
        private set
    var app_id: String? = null
        private set
    var partner_id: String? = null
        private set
    var prepay_id: String? = null
        private set
    var package_value: String? = null
        private set
    var nonce_str: String? = null
        private set
    var timestamp: String? = null
        private set
    var sign: String? = null
        private set
    /**
     * Like tn, these three can be set publicly. The two strings default to empty rather than null.
     */
    var msgType: String = ""
    var qrCode: String = ""
    var direct_type: DirectPayType? = null
}
