package cc.topop.sellevan.bean.requestbean

data class PlayEggRequestBean(
    var type: Int = 0,
    var extraId: Long = 0L,
    var p2: String? = null,
    var couponId: Long = 0L
)
