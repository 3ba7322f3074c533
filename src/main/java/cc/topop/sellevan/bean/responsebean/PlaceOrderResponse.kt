/*
 * Holds the result of placing a payment order for one pay method. Subclasses supply ordreInfo and
 * rechargeType. Each payment field's getter falls back to the same-named field of the nested
 * profile when its own value is empty. Most strings fall back when null or blank, and direct_type,
 * price and code fall back only when null. Reading a field can therefore return profile data even
 * though nothing was assigned to it.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.ui.recharge.payment.DirectPayType

abstract class PlaceOrderResponse {
    /**
     * Fallback source for every getter below, created once per instance.
     */
    val profile = OrderRes()
    abstract val ordreInfo: String
    abstract val rechargeType: PayType

    val id: Long = 0
    val kind: String = ""
    val tradeNo: String = ""

    /**
     * For example, a msg of "" or " " returns profile.msg, while "ok" is returned as is.
     */
    var msg: String? = ""
        get() = if (field.isNullOrBlank()) profile.msg else field
    var appid: String = ""
        get() = if (field.isNotBlank()) field else profile.appid
    var partner_id: String? = null
        get() = if (field.isNullOrBlank()) profile.partner_id else field
    var prepay_id: String? = null
        get() = if (field.isNullOrBlank()) profile.prepay_id else field
    var package_value: String? = null
        get() = if (field.isNullOrBlank()) profile.package_value else field
    var nonce_str: String? = null
        get() = if (field.isNullOrBlank()) profile.nonce_str else field
    var timestamp: String? = null
        get() = if (field.isNullOrBlank()) profile.timestamp else field
    var sign: String? = ""
        get() = if (field.isNullOrBlank()) profile.sign else field
    /**
     * Open, so a subclass override replaces this getter and its fallback to profile.tn.
     */
    open var tn: String? = ""
        get() = if (field.isNullOrBlank()) profile.tn else field
    var body: String? = null
        get() = if (field.isNullOrBlank()) profile.body else field
    var app_id: String? = null
        get() = if (field.isNullOrBlank()) profile.app_id else field
    var out_trade_no: String? = null
        get() = if (field.isNullOrBlank()) profile.out_trade_no else field
    var qrCode: String = ""
        get() = if (field.isNotBlank()) field else profile.qrCode
    /**
     * Only null falls back, since this is not a string.
     */
    var direct_type: DirectPayType? = null
        get() = if(field == null) profile.direct_type else field
    var trade_no: String = ""
        get() = if(field.isNotBlank())field else profile.trade_no
    var msgType: String = ""
        get() = if (field.isNotBlank()) field else profile.msgType
    var price: Long? = null
        get() = if(field == null)profile.price else field
    /**
     * Starts at -1, not null, so profile.code is read only after code is set to null.
     */
    var code: Long? = -1
        get() = if(field == null)profile.code else field
}
