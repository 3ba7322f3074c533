package cc.topop.sellevan.bean.requestbean

data class MachineBuyCouponRequest(
    var productId: Long = 0L,
    var selectedCount: Int = 0
)
