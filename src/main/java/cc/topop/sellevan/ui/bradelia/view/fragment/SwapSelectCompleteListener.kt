package cc.topop.sellevan.ui.bradelia.view.fragment

import cc.topop.sellevan.ui.bradelia.BradeLiaSwapSelectProductDialogFragment
import dialoglistener.OnDialogCompleteOptionListener

/**
 * Links the select-product dialog to its SwapBuyFragment so completing a swap refreshes the list.
 */
class SwapSelectCompleteListener(
    private val dialog: BradeLiaSwapSelectProductDialogFragment,
    private val swapBuyFragment: SwapBuyFragment
) : OnDialogCompleteOptionListener {
    override fun onComplete() {
        // Allows state loss so the dismiss does not throw if it runs after the host saved its
        // state.
        dialog.dismissAllowingStateLoss()
        swapBuyFragment.requestData(false)
    }
}
