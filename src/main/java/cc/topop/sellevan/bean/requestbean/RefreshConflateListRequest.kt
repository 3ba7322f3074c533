/*
 * Holds a nullable list of int ids.
 */
package cc.topop.sellevan.bean.requestbean

data class RefreshConflateListRequest(
    var ids: List<Int>? = null
)
