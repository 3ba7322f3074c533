package cc.topop.sellevan.bean.local

data class BradeLiaSwapRequest(
    var id: Long = 0L
)
