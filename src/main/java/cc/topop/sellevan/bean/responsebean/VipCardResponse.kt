/*
 * Holds a nullable list of VipCard entries, null by default.
 */
package cc.topop.sellevan.bean.responsebean

data class VipCardResponse(
    var cards: MutableList<VipCard>? = null
)
