package cc.topop.sellevan.ui.machinebox.view

/** Asked to reload the machine box after a failed load. */
interface MachineBoxRefreshListener {

    fun onRefresh()
}
