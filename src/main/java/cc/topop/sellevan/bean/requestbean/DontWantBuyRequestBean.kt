/*
 * A single field holding a nullable list of item ids.
 */
package cc.topop.sellevan.bean.requestbean

data class DontWantBuyRequestBean(
    var ids: List<Long>? = null
)
