package cc.topop.sellevan.ui.machinebox

/** The use button of MachineBoxCardDialogFragment was tapped. */
interface MachineBoxCardUseListener {

    fun onClick()
}
