/*
 * A title, an image string and a target_uri string, each nullable and null by default.
 */
package cc.topop.sellevan.bean.responsebean

data class NavIcon(
    var title: String? = null,
    var image: String? = null,
    var target_uri: String? = null
)
