/*
 * Closes the swap product dialog and reloads the owning fragment's list when the dialog reports
 * completion.
 */
package cc.topop.sellevan.ui.bradelia.view.fragment

import cc.topop.sellevan.ui.bradelia.BradeLiaSwapSelectProductDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.OnDialogCompleteOptionListener

class SwapSelectCompleteListener(
    private val dialog: BradeLiaSwapSelectProductDialogFragment,
    private val swapBuyFragment: SwapBuyFragment
) : OnDialogCompleteOptionListener {
    override fun onDialogComplete() {
        // Closes the dialog before reloading, even if the fragment state has already been saved.
        dialog.dismissAllowingStateLoss()
        swapBuyFragment.requestData(false)
    }
}
