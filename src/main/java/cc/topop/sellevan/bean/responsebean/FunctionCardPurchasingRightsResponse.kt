package cc.topop.sellevan.bean.responsebean

data class FunctionCardPurchasingRightsResponse(
    var rights: MutableList<String>? = null,
    var target_uri: String? = null,
    var tips: String? = null
)
