package cc.topop.sellevan.ui.machinebox.view

/**
 * Stages of the sideways swipe on a BaseBoxLayout. The machine screen swipes to another machine
 * box (onLoadMore), the cell screen to the next cell (onNextBox); each overrides the stages it uses.
 */
interface BoxScrollListener {

    /** A swipe has started. */
    fun onScrollStart() {}

    /** The swipe went far enough: the machine screen loads another box. */
    fun onLoadMore() {}

    /** The swipe went far enough while the cell screen may be on its last box. */
    fun onLastBoxReached() {}

    /** The swipe went far enough: the cell screen moves to the next box. */
    fun onNextBox() {}

    /** The content has left the screen after a completed swipe. */
    fun onScrollEnd() {}

    /** The swipe was too short; the content springs back. */
    fun onScrollCancel() {}

    /** The completed swipe has finished animating. */
    fun onScrollFinish() {}
}
