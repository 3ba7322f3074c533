/*
 * Two listing types keyed by int. buildType(1) gives TYPE_SWAP, and other ints or null give null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class PostSaleSwapType(val type: Int) {
    TYPE_POST_SALE(0),
    TYPE_SWAP(1);

    companion object {
        fun buildType(type: Int?): PostSaleSwapType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
