/*
 * Order filter states keyed by the ints 0 to 3, with no lookup method.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class OrderStateType(val type: Int) {
    TYPE_TOTAL_ORDER(0),
    TYPE_WAIT_SHIP(1),
    TYPE_ALREADY_SHIPPED(2),
    TYPE_LACK_WAIT(3);
}
