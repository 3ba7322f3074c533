/*
 * Modes for fitting a rectangle into a target frame, read by resizingBehaviorApply.
 */
package cc.topop.sellevan.ui.widget

enum class ResizingBehavior {
    AspectFit, AspectFill, Stretch, Center
}
