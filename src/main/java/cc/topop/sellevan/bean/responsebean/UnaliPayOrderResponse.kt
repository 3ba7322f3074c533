/*
 * Place-order response for PayType.UnaliPay whose order info is this response serialized to JSON
 * by Gson.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.PayType
import com.google.gson.Gson

class UnaliPayOrderResponse:PlaceOrderResponse(){
    override val ordreInfo: String
        get() {
            return Gson().toJson(this)
        }
    override val rechargeType: PayType
        get() = PayType.UnaliPay
}
