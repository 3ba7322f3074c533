package cc.topop.sellevan.bean.requestbean

data class GoBuyRequestBean(
    var count: Int = 0,
    var couponId: Long = 0L
)
