/*
 * Forwards onRefresh to an optional listener; with none, refresh does nothing.
 */
package cc.topop.sellevan.ui.machinebox.view

class RefreshListenerWrapper(private val listener: MachineBoxRefreshListener?) :
    MachineBoxRefreshListener {
    override fun onRefresh() {
        listener?.onRefresh()
    }

}
