package cc.topop.sellevan.bean.local

/** Offers a cabinet product (id) in exchange for the wished products. */
data class BradeLiaSwapRequest(
    var id: Long? = null,
    var wish_ids: List<Long>? = null
)
