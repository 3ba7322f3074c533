package cc.topop.sellevan.bean.requestbean

data class OrderInfoNoAddressRequestBean(
    var collectProductIds: MutableList<String>? = null
)
