package cc.topop.sellevan.bean.local

data class MachineBoxTryEndSuccessEvent(
    var p0: Boolean = false,
    var isEnd: Boolean = false
)
