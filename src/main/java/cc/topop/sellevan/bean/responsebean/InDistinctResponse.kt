/*
 * Picks the payment payload and pay type from the first non-blank field among body, tn and sign,
 * checked in the same order in both getters.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.OrderInfoBean
import cc.topop.sellevan.bean.local.enumtype.PayType

class InDistinctResponse: PlaceOrderResponse() {


    override val ordreInfo: String get() {
        // Here a blank body is skipped, the same as in the pay type
        // check below.
        if (body.isNullOrBlank().not()) {
            return body!!
        } else if(tn.isNullOrBlank().not()) {
            return tn!!
        } else if (sign.isNullOrBlank().not()) {
            // When only sign is present, the whole response is serialized through OrderInfoBean
            // instead of returning one field.
            return OrderInfoBean(this).toGson()
        }

        return ""
    }

    override val rechargeType: PayType get() {
        if (body.isNullOrBlank().not()) {
            return PayType.Alibaba
        } else if(tn.isNullOrBlank().not()) {
            return PayType.UnionPay
        } else if (sign.isNullOrBlank().not()) {
            return PayType.Wechat
        }

        // With no field filled, the payload is an empty string while the type still reports
        // Alibaba.
        return PayType.Alibaba
    }
}
