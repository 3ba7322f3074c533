/*
 * Adapts a placed-order response for payment: kind "unionpay" yields profile as JSON and the
 * UnaliPay type, any other kind yields body (or "") and Alibaba.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.PayType
import com.google.gson.Gson

class AlipayOrderResponse : PlaceOrderResponse(){
    override val ordreInfo: String get() {
        return if (kind == "unionpay") {
            Gson().toJson(profile)
        } else {
            body ?: "";
        }
    }

    override val rechargeType: PayType get() {
        return if (kind == "unionpay"){
            PayType.UnaliPay
        }else{
            PayType.Alibaba
        }
    }
}
