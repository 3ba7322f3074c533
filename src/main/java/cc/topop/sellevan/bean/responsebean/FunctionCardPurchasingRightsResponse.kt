/*
 * Holds purchasing rights with a target link and tips text.
 */
package cc.topop.sellevan.bean.responsebean

data class FunctionCardPurchasingRightsResponse(
    var rights: MutableList<FunctionCardPurchasingRight>? = null,
    var target_uri: String? = null,
    var tips: String? = null
)
