package cc.topop.sellevan.bean.requestbean

data class SettlementRequest(
    var p0: Int = 0,
    var buyCount: Int = 0,
    var couponId: Long = 0L,
    var id: Long = 0L,
    var p4: String? = null,
    var buy_type: Int = 0,
    var count: Int = 0,
    var selectCoupon: String? = null
)
