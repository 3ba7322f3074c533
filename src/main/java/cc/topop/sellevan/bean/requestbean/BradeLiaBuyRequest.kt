package cc.topop.sellevan.bean.requestbean

data class BradeLiaBuyRequest(
    var source_id: Long = 0L,
    var source_type: Int = 0,
    var product_id: Long = 0L
)
