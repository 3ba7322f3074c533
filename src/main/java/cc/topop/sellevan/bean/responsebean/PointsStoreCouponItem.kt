/*
 * A store coupon item with condition, deduct, discount, gold, points and quantity fields; it
 * implements java.io.Serializable.
 */
package cc.topop.sellevan.bean.responsebean

import java.io.Serializable

data class PointsStoreCouponItem(
    var condition: Int = 0,
    var deduct: Int = 0,
    var type: Int = 0,
    var discount: String = "",
    var gold: Int = 0,
    var id: Long = 0L,
    var isCanFinalExchange: Boolean = false,
    var kind: Int = 0,
    var luck: Int = 0,
    var points: Int = 0,
    var quantity: Int = 0
) : Serializable
{
    // Declared in the class body, so equals, hashCode, toString and copy all ignore it.
    var description: String? = null
}
