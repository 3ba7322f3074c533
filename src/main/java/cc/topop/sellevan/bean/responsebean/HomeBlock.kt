/*
 * Holds a home block's image, link and title.
 */
package cc.topop.sellevan.bean.responsebean

data class HomeBlock(
    var image: String? = null,
    var target_uri: String? = null,
    var title: String? = null
)
