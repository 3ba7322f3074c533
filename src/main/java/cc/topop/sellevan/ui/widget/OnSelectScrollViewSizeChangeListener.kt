/*
 * Single callback that reports a view's new and old size.
 */
package cc.topop.sellevan.ui.widget

interface OnSelectScrollViewSizeChangeListener {
   fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
}
