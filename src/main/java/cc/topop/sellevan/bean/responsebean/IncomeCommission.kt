package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.NickName

data class IncomeCommission(
    var amount: Long = 0L,
    var image: String? = null,
    var nickName: NickName? = null,
    var status: Int = 0,
    var created: Long = 0L,
    var type: Int = 0
)
