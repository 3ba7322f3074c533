/*
 * Wraps a nullable list of function cards.
 */
package cc.topop.sellevan.bean.responsebean

data class FunctionCardsResponse(
    var cards: MutableList<FunctionCard>? = null
)
