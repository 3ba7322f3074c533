/*
 * A nullable list of product ids, with no address field.
 */
package cc.topop.sellevan.bean.requestbean

data class OrderInfoNoAddressRequestBean(
    var product_ids: List<Long>? = null
)
