package cc.topop.sellevan.bean.requestbean

data class DirectBuyCommitOrderRequestBean(
    var count: Int = 0,
    var id: Long = 0L,
    var couponId: Long = 0L
)
