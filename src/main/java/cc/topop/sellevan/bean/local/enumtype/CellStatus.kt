/*
 * Cell states keyed by int. build(1) gives BoxCellStatusOnDraw, and null or any unmatched int
 * gives null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class CellStatus(val status: Int) {
    BoxCellStatusSale(0),
    BoxCellStatusOnDraw(1),
    BoxCellStatusSold(2);

    companion object {
        fun build(status: Int?): CellStatus? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
