/*
 * A source type and source id, together with a product id.
 */
package cc.topop.sellevan.bean.requestbean

data class FleaFavoriteRequest(
    var source_type: Int = 0,
    var source_id: Long = 0L,
    var fleaProudctId: Long = 0L
)
