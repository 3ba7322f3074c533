/*
 * Search tabs keyed by position. buildType(2) gives TYPE_FLEA, and null or positions outside 0 to
 * 2 give null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class SearchTabType(val pos: Int) {
    TYPE_FASHION(0),
    TYPE_OQI(1),
    TYPE_FLEA(2);

    companion object {
        fun buildType(pos: Int?): SearchTabType? {
            values().forEach {
                if (it.pos == pos) return it
            }
            return null
        }
    }
}
