/*
 * Card states keyed 0 and 1. build(1) gives StatusCardActivate, and anything else or null gives
 * null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class VipCardStatus(val status: Int) {
    StatusCardInactive(0),
    StatusCardActivate(1);

    companion object {
        fun build(status: Int?): VipCardStatus? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
