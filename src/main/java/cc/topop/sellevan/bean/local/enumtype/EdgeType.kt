/*
 * Edges keyed by a lowercase string. build("top") gives Top, but "Top", null or unknown strings
 * give null because the match is exact.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class EdgeType(val edge: String) {
    Left("left"),
    Top("top"),
    Right("right"),
    Bottom("bottom");

    companion object {
        fun build(edge: String?): EdgeType? {
            values().forEach {
                if (it.edge == edge) return it
            }
            return null
        }
    }
}
