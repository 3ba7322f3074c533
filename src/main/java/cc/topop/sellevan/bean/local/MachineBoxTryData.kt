package cc.topop.sellevan.bean.local

data class MachineBoxTryData(
    var mTryShakeCount: Int = 0
)
