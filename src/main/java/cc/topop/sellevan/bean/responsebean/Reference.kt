/*
 * A referenced item: its title, image, uri and a Long price.
 */
package cc.topop.sellevan.bean.responsebean

data class Reference(
    var price: Long = 0L,
    var uri: String? = null,
    var image: String? = null,
    var title: String? = null
)
