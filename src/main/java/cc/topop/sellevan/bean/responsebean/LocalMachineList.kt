package cc.topop.sellevan.bean.responsebean

/** Machines of a list screen, each joined with its local (stock and state) data. */
data class LocalMachineList(
    var mLocalMachines: MutableList<LocalMachine>? = null
)
