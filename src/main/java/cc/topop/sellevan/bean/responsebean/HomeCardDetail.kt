package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.base.BaseBeanNoData

data class HomeCardDetail(
    var data: BaseBeanNoData? = null
)
