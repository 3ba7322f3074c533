/*
 * Names three exchange-shop item kinds as the ints 1, 2, 3.
 */
package cc.topop.sellevan.bean.local

object EX_SHOP_TYPE {
    const val EX_OBJ = 1
    const val EX_COUPON = 2
    const val EX_TOOL = 3
}
