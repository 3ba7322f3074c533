/*
 * Classifies the scroll target node as first, last or other.
 */
package cc.topop.sellevan.ui.mine.exchange.view

enum class PositionIndexType(val type: Int) {
    First(0), Last(1), Default(2)
}
