package cc.topop.sellevan.bean.responsebean

data class BradeLiaDealUser(
    var p0: String? = null,
    var expires: Long = 0L,
    var id: Long = 0L,
    var origin_state: Int = 0,
    var price: Long = 0L,
    var p5: Int = 0,
    var p6: String? = null,
    var expire_time: Long = 0L,
    var state: Int = 0,
    var user: User? = null,
    var deal_id: Long = 0L,
    var product_id: Long = 0L
)
