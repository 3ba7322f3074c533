/*
 * A tag that carries only a nullable title, null by default.
 */
package cc.topop.sellevan.bean.responsebean

data class OuQiTag(
    var title: String? = null
)
