package cc.topop.sellevan.bean.requestbean

data class PlaceOrderRequestBean(
    var amount: Long = 0L,
    var value: String? = null
)
