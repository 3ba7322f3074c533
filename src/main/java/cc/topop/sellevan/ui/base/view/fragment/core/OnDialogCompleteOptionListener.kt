package cc.topop.sellevan.ui.base.view.fragment.core

/**
 * Told when a bottom dialog has finished its operation (a swap, a selection), so the screen
 * behind it can refresh.
 */
interface OnDialogCompleteOptionListener {
    fun onDialogComplete()
}
