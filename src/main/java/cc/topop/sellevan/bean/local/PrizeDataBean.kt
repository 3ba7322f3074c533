package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.base.BaseBeanNoData

data class PrizeDataBean(
    var list: MutableList<BaseBeanNoData.ReceiveBean>? = null,
    var isLoginType: Boolean = false
)
