/*
 * Points store tabs keyed from 1. buildType(3) gives TYPE_TOOL, and 0, null or other values give
 * null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class PointsStoreTabType(val type: Int) {
    TYPE_PRODUCT(1),
    TYPE_COUPON(2),
    TYPE_TOOL(3);

    companion object {
        fun buildType(type: Int?): PointsStoreTabType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
