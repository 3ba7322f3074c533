package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.base.BaseBeanNoData

data class MachineBoxBig(
    var key: String? = null,
    var value: String? = null,
    var data: BaseBeanNoData? = null,
    var id: Long = 0L
)
