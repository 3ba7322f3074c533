package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import com.google.gson.Gson

/** The WeChat pay parameters of a placed order, as the JSON the pay step reads. */
data class OrderInfoBean(
    var appid: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var packageValue: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null,
    var sign: String? = null
) {
    constructor(order: PlaceOrderResponse) : this(
        order.appid,
        order.partner_id,
        order.prepay_id,
        order.package_value,
        order.nonce_str,
        order.timestamp,
        order.sign
    )

    fun toGson(): String = Gson().toJson(this)
}
