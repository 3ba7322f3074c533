package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.Discount

data class Count(
    var collect: GachaCollect? = null,
    var danmu: String? = null,
    var discount: Discount? = null,
    var gacha: Gacha? = null,
    var helper: String? = null
)
