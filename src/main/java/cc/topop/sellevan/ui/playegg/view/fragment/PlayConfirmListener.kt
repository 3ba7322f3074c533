/*
 * Callbacks from the machine pay dialogs; only the confirm callback has to be implemented.
 */
package cc.topop.sellevan.ui.playegg.view.fragment

import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.playegg.view.widget.MachinePaySelectInfo

/** Confirm / close of the machine pay dialogs. */
interface PlayConfirmListener {
    /**
     * Gets the chosen pay selection and the dialog it came from.
     */
    fun onConfirmBtnClick(mMachinePaySelectInfo: MachinePaySelectInfo, mDialog: BaseDialogFragment)

    fun onClose() {}
}
