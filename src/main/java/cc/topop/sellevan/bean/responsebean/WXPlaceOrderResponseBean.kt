/*
 * Place-order response for PayType.Wechat. Its order info comes from wrapping this response in an
 * OrderInfoBean and calling that bean's toGson.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.OrderInfoBean
import cc.topop.sellevan.bean.local.enumtype.PayType

class WXPlaceOrderResponseBean:PlaceOrderResponse() {

    override val ordreInfo: String
        get() {
            val wxPayInfo = OrderInfoBean(this)
            return wxPayInfo.toGson()
        }
    override val rechargeType: PayType
        get() = PayType.Wechat
}
