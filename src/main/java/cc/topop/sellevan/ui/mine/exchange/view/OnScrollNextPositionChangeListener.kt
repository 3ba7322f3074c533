package cc.topop.sellevan.ui.mine.exchange.view

/**
 * Reports where the next progress node sits (its x minus half the screen width) and whether it is
 * the first, last or a middle node, so a scrolling parent can centre it.
 */
interface OnScrollNextPositionChangeListener {
    fun onPositionChange(offset: Int, type: PositionIndexType)
}
