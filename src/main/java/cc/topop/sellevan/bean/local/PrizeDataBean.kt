package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.base.BaseBeanNoData

/** Prizes a response handed out, posted for the current screen to show; isNoob marks login gifts. */
data class PrizeDataBean(
    var prizeList: MutableList<BaseBeanNoData.ReceiveBean>? = null,
    var isNoob: Boolean = false
)
