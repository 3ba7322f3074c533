/*
 * A tab that carries only a nullable title, null by default.
 */
package cc.topop.sellevan.bean.responsebean

data class OuQiTab(
    var title: String? = null
)
