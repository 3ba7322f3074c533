package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.Card

data class HeaderRecy2MenuEntity(
    var gun: MutableList<Card>? = null
)
