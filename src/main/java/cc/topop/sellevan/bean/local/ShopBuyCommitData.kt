package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean

/** The shop purchase chosen in the select pop: the machine detail, the product index and count. */
data class ShopBuyCommitData(
    var detail: EggDetailResponseBean? = null,
    var slectedPosi: Int = 0,
    var buyCount: Int = 0
)
