/*
 * Sale states keyed by int. build(0) gives StatusNotStart, and null or unmatched input gives null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class MangHeStatus(val status: Int) {
    StatusNotStart(0),
    StatusOnSale(1),
    StatusEnd(2);

    companion object {
        fun build(status: Int?): MangHeStatus? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
