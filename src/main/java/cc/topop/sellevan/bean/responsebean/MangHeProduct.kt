/*
 * Holds a box product's image, name, id, rarity and the not_me and yet_me flags.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.RarityType

data class MangHeProduct(
    var image: String? = null,
    var name: String? = null,
    var not_me: Boolean = false,
    var product_id: Long = 0L,
    var yet_me: Boolean = false,
    var rarity: RarityType? = null
)
