/*
 * Holds a function card's image, name, quantity, description and kind.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.FunctionCardKind

data class FunctionCard(
    var image: String? = null,
    var name: String? = null,
    var quantity: Int = 0,
    var description: String? = null,
    var kind: FunctionCardKind? = null
)
