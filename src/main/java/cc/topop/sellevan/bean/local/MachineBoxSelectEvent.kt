package cc.topop.sellevan.bean.local

data class MachineBoxSelectEvent(
    var p0: Boolean = false,
    var isFinishMachineBoxPage: Boolean = false,
    var success: String? = null
)
