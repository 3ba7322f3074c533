package cc.topop.sellevan.bean.responsebean

data class CouponCondition(
    var isAllowUseCommonCoupon: Boolean = false,
    var p1: String? = null,
    var id: Long = 0L,
    var p3: String? = null,
    var allowCommon: Boolean = false,
    var allow_source_type: Int = 0,
    var price: Long = 0L,
    var machineId: Long = 0L,
    var count: Int = 0,
    var machineCategoryId: Long = 0L,
    var isAllowCommonCoupon: Boolean = false,
    var totalPrice: Int = 0
)
