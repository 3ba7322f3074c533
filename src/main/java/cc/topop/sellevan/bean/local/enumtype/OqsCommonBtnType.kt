/*
 * Button colour styles keyed by the ints 0 to 7. build(5) gives TYPE_RED, and null or anything
 * outside 0 to 7 gives null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class OqsCommonBtnType(val type: Int) {
    TYPE_ORANGE(0),
    TYPE_PINK(1),
    TYPE_GRAY(2),
    TYPE_YELLOW(3),
    TYPE_GREEN(4),
    TYPE_RED(5),
    TYPE_BLUE(6),
    TYPE_WHITE(7);

    companion object {
        fun build(type: Int?): OqsCommonBtnType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
