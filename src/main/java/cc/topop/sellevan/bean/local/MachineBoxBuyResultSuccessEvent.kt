package cc.topop.sellevan.bean.local

data class MachineBoxBuyResultSuccessEvent(
    var p0: Boolean = false,
    var isFinishMachineBoxPage: Boolean = false,
    var success: String? = null
)
