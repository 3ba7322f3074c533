/*
 * Callback that receives a MachinePaySelectInfo from the pay panel.
 */
package cc.topop.sellevan.ui.playegg.view.widget

interface MachinePaySelectListener {
    fun onPaySelected(mMachinePaySelectInfo: MachinePaySelectInfo)
}
