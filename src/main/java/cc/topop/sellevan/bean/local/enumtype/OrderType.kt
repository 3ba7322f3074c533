/*
 * Order kinds keyed by a lowercase string. build("box") gives Box, while null, "Box" or unknown
 * strings give null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class OrderType(val type: String) {
    Machine("machine"),
    Shop("shop"),
    YiFan("yifan"),
    Box("box");

    companion object {
        fun build(type: String?): OrderType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
