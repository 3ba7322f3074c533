package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean

data class ShopBuyCommitData(
    var detail: EggDetailResponseBean? = null,
    var selectedIndex: Int = 0,
    var buyCount: Int = 0,
    var slectedPosi: String? = null
)
