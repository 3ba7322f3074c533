/*
 * Box sale states keyed by int. build(1) gives S_ON_SALE, and null or unknown input gives null, so
 * callers must null-check before calling isClose.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class BoxStatusType(val status: Int) {
    // 已下架 (0, like the machines' status 0)
    S_CLOSE(0),
    S_ON_SALE(1),
    S_END(2);

    fun isClose(): Boolean = this == S_CLOSE

    companion object {
        fun build(status: Int?): BoxStatusType? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
