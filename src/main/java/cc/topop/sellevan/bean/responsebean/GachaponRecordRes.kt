package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.RepickRecord

data class GachaponRecordRes(
    var records: MutableList<RepickRecord>? = null
)
