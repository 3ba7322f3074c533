/*
 * Card terms keyed 1 to 3. build(3) gives TypeYear, while 0, null or other values give null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class VipCardType(val type: Int) {
    TypeMonth(1),
    TypeSeason(2),
    TypeYear(3);

    companion object {
        fun build(type: Int?): VipCardType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
