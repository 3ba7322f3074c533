package cc.topop.sellevan.bean.requestbean

import java.io.Serializable

/** Identifies a flea-market item: where it comes from (source_id/source_type) and which product. */
data class BradeLiaBuyRequest(
    var source_id: Long = 0L,
    var source_type: Int = 0,
    var product_id: Long = 0L
) : Serializable
