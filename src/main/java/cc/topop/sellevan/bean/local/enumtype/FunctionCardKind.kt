/*
 * Function card kinds keyed by int. build(1) gives Kind_Tip_Card, and null or unmatched input
 * gives null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class FunctionCardKind(val kind: Int) {
    Kind_Buy_Card(0),
    Kind_Tip_Card(1),
    Kind_Display_Card(2);

    companion object {
        fun build(kind: Int?): FunctionCardKind? {
            values().forEach {
                if (it.kind == kind) return it
            }
            return null
        }
    }
}
