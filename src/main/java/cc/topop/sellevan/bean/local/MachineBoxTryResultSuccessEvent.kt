package cc.topop.sellevan.bean.local

data class MachineBoxTryResultSuccessEvent(
    var currentCellId: Long = 0L,
    var cellId: Long = 0L
)
