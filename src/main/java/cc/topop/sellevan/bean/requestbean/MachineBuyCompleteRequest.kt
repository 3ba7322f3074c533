package cc.topop.sellevan.bean.requestbean

data class MachineBuyCompleteRequest(
    var couponId: Long = 0L
)
