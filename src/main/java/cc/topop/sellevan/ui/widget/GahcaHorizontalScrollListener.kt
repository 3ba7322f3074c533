package cc.topop.sellevan.ui.widget

/** Told the scroll offsets of a [GachaHorizontalScrollView] each time it scrolls. */
open class GahcaHorizontalScrollListener {
    open fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {}
}
