/*
 * An address id together with a nullable list of product ids.
 */
package cc.topop.sellevan.bean.requestbean

data class OrderInfoRequestBean(
    var address_id: Long = 0L,
    var product_ids: List<Long>? = null
)
