package cc.topop.sellevan.bean.responsebean

/** A seller offering a flea-market product: who, until when, at what price (fen) and state. */
data class BradeLiaDealUser(
    var user: User? = null,
    var expire_time: Long = 0L,
    var deal_id: Long = 0L,
    var origin_state: Int = 0,
    var price: Long = 0L,
    var state: Int = 0,
    var product_id: Long? = null
)
