package cc.topop.sellevan.bean.local

/** What a mystery-box trial has shown for one cell so far. */
data class MachineBoxTryData(
    var mTryShakeCount: Int = 0,
    var mTryYetMeList: ArrayList<Long> = arrayListOf(),
    var mTryNotMeList: ArrayList<Long> = arrayListOf(),
    var mShakeNotMeProductList: ArrayList<Int> = arrayListOf()
)
