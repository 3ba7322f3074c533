package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.Discount

import java.io.Serializable

data class PointsStoreCouponItem(
    var condition: ExchangeCondition? = null,
    var deduct: Int = 0,
    var type: Int = 0,
    var discount: Discount? = null,
    var gold: Int = 0,
    var id: Long = 0L,
    var isCanFinalExchange: Boolean = false,
    var kind: Int = 0,
    var luck: Int = 0,
    var points: Int = 0,
    var quantity: Int = 0
) : Serializable
