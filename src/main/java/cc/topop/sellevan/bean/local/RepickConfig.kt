/*
 * Holds a name, image and quantity; every field has a default, quantity zero.
 */
package cc.topop.sellevan.bean.local

data class RepickConfig(
    val name: String? = null,
    val image:String? = null,
    val quantity: Int = 0
)
