/*
 * Holds name, image, description and quantity, all defaulted, with quantity starting at zero.
 */
package cc.topop.sellevan.bean.local

data class RepickInfo(
    val name: String? = null,
    val image: String? = null,
    val desc: String? = null,
    val quantity: Int = 0,
)
