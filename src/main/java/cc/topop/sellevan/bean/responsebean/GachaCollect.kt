/*
 * Holds a single nullable url.
 */
package cc.topop.sellevan.bean.responsebean

data class GachaCollect(
    var url: String? = null
)
