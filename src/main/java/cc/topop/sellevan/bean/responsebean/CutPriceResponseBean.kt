package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.Discount

data class CutPriceResponseBean(
    var discounts: MutableList<Discount>? = null
)
