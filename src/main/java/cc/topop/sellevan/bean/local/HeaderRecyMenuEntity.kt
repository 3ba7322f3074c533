package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.Banner

data class HeaderRecyMenuEntity(
    var buttons: MutableList<Banner>? = null
)
