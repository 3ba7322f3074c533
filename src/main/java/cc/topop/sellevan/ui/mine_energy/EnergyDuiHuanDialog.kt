/*
 * Subclass of AlertDialogFragment2 that adds no behaviour of its own.
 */
package cc.topop.sellevan.ui.mine_energy

import cc.topop.sellevan.ui.widget.AlertDialogFragment2

class EnergyDuiHuanDialog:AlertDialogFragment2() {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
